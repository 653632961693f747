/*
 * Builds the quick-dial request for one operator and operation type as a suspend block. Invoking
 * it with a coroutine scope passes every captured value to StateMachineSuspendBlock under case 8,
 * with a new block built on each call.
 */
package actions

import androidx.compose.runtime.MutableState
import app.flow.StateMachineSuspendBlock
import dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import model.OperationType

/** Builds the quick-dial request of [operatorId] and [type] into [requestState] (StateMachineSuspendBlock case 8). */
class OperationTypeTask(
    private val viewModel: DashboardViewModel,
    private val operatorId: String,
    private val type: OperationType,
    private val requestState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StateMachineSuspendBlock(8, null, requestState, viewModel, operatorId, type).run(scope)
    }
}
