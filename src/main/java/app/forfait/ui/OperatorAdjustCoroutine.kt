/*
 * A suspend function object whose `caseIndex` selects one of six bodies. `owner` is unused,
 * `argument` supplies the view model, state or callbacks, and `receiver` is the value passed to
 * `invoke`. That value is a `CoroutineScope` in case 3, a snapshot triple in case 4 and an
 * `OperatorsAndForfaits` in the last case. Cases 0 to 2 only launch work in a view model's scope
 * and return at once. Case 3 replaces the job held in a `JobSlot`, and the last two push results
 * into state or a listener.
 */
package app.forfait.ui

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.dayclose.DayOpenViewModel
import app.coroutines.JobSlot
import ussd.ui.ForfaitCallbacks
import ussd.ui.OperatorsAndForfaits
import app.settings.AccountViewModel
import app.settings.SettingsUiState
import com.cysarel.renlavio.data.local.entity.OperatorBalanceSnapshotEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OperatorAdjustCoroutine(
    private val caseIndex: Int,
    private val owner: Any?,
    private val argument: Any?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val vm = owner as OperatorViewModel
                val id = argument as String
                // Compose effect: load operator details when entering the screen
                vm.viewModelScope.launch { vm.loadOperator(id) }
                Unit
            }
            // This is the same load-on-entry as case 0, but for `OperatorsViewModel`.
            1 -> {
                val vm = owner as OperatorsViewModel
                val id = argument as String
                vm.viewModelScope.launch { vm.loadOperator(id) }
                Unit
            }
            2 -> {
                val vm = owner as AccountViewModel
                val uiState = argument as State<SettingsUiState>
                // Nothing loads without a renlavio code. reload is called right away and does not
                // wait for loadLinks to finish.
                if (uiState.value.renlavioCode != null) {
                    vm.viewModelScope.launch { vm.loadLinks() }
                    vm.reload()
                }
                Unit
            }
            3 -> {
                val scope = receiver as CoroutineScope
                val slot = argument as JobSlot
                // Takes over the slot: the new job first cancels the one it replaces
                val previous = slot.job.getAndSet(null)
                val loadJob = scope.launch { previous?.cancel() }
                // Example: with job A in the slot, `getAndSet` empties it, and new job B cancels A
                // once it runs. B is stored only if no other caller refilled the slot in between.
                // This case returns that `Boolean`, where the other cases return `Unit`.
                slot.job.compareAndSet(null, loadJob)
            }
            4 -> {
                val snapshots = receiver as Triple<OperatorBalanceSnapshotEntity?, OperatorBalanceSnapshotEntity?, OperatorBalanceSnapshotEntity?>
                val mvola = snapshots.first
                val airtel = snapshots.second
                val orange = snapshots.third
                val uiState = (argument as DayOpenViewModel).uiState
                val current = uiState.value
                // Example: an MVola snapshot of 12000 from "SMS" sets `startMvola` to "12000" and
                // `mvolaFromSms` to true. A null Airtel snapshot keeps the current `startAirtel`
                // text but still sets `airtelFromSms` to false.
                uiState.value = current.copy(
                    startMvola = mvola?.balance?.toString() ?: current.startMvola,
                    startAirtel = airtel?.balance?.toString() ?: current.startAirtel,
                    startOrange = orange?.balance?.toString() ?: current.startOrange,
                    mvolaFromSms = mvola != null && mvola.source == "SMS",
                    airtelFromSms = airtel != null && airtel.source == "SMS",
                    orangeFromSms = orange != null && orange.source == "SMS",
                )
                Unit
            }
            else -> {
                val operators = receiver as OperatorsAndForfaits
                val callbacks = argument as ForfaitCallbacks
                // The loaded operators and forfaits are forwarded unchanged to the callbacks'
                // listener.
                callbacks.listener.onOperators(operators)
                Unit
            }
        }
    }

}
