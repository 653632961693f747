/*
 * One callback class with two behaviours chosen by kind, which each public constructor fixes. Kind
 * 0 holds an operator id and, given an OperationType, launches OperationTypeTask. Kind 1 holds a
 * Context and, given a ForfaitEntity, launches RechargeCoroutine with a StateSetter on errorState.
 * Both paths clear sheetState first and run in the view model's scope.
 */
package dashboard

import actions.OperationTypeTask
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import app.recharge.RechargeCoroutine
import kotlinx.coroutines.launch
import model.OperationType
import app.forfait.ui.StateSetter

/**
 * captured holds the constructor-specific value, a String for kind 0 and a Context for kind 1, and
 * invoke casts it back according to kind.
 */
class SessionActionHandler private constructor(
    private val kind: Int,
    private val captured: Any,
    private val viewModel: DashboardViewModel,
    private val sheetState: MutableState<Any?>,
    private val errorState: MutableState<String?>,
) : (Any?) -> Unit {

    constructor(
        operatorId: String,
        viewModel: DashboardViewModel,
        sheetState: MutableState<Any?>,
        errorState: MutableState<String?>,
    ) : this(0, operatorId, viewModel, sheetState, errorState)

    constructor(
        viewModel: DashboardViewModel,
        context: Context,
        sheetState: MutableState<Any?>,
        errorState: MutableState<String?>,
    ) : this(1, context, viewModel, sheetState, errorState)

    override fun invoke(p1: Any?) {
        // Any kind other than 0 takes the recharge branch; only the second constructor produces
        // it, with kind 1.
        when (kind) {
            0 -> {
                val operatorId = captured as String
                val type = p1 as OperationType
                sheetState.value = null
                viewModel.viewModelScope.launch(
                    block = OperationTypeTask(viewModel, operatorId, type, errorState)
                )
            }
            else -> {
                val context = captured as Context
                val forfait = p1 as ForfaitEntity
                sheetState.value = null
                val onMessage = StateSetter(errorState as MutableState<Any?>, 6)
                viewModel.viewModelScope.launch(
                    block = RechargeCoroutine(viewModel, context, forfait, onMessage, 12)
                )
            }
        }
    }
}
