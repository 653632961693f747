package dashboard

import jobs.DashboardLoadBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.flow.StateMachineSuspendBlock

/**
 * Kind 0 synchronises pending operations; any other kind combines the two
 * sources of the view model and collects the result.
 */
class DashboardLoadCoroutine(
    private val viewModel: DashboardViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Kind 0 runs one sync pass and returns; other kinds keep collecting until the flow ends
        // or the scope is cancelled.
        if (kind == 0) {
            viewModel.repository.syncPendingOps()
        } else {
            val source = viewModel.prefs.store.flow()
            val timeout = viewModel.dayRepository.timeout(50)
            val snapshot = n8.a0_2(1, timeout)
            val block = DashboardLoadBlock(3)
            val flow = combine(source, snapshot, block)
            // collectLatest cancels handling of the previous value when a newer combined value
            // arrives.
            flow.collectLatest(StateMachineSuspendBlock(viewModel, 8))
        }
    }
}
