/*
 * Submits a quick-dial operation. invoke clears requestState, then launches QuickDialSuspend in
 * the view model's scope with the request's operator and type, the four entered fields, and a
 * StateSetter that writes to messageState. b does the same for untyped callers by casting its four
 * arguments and returning Unit.
 */
package dashboard

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.forfait.ui.StateSetter
import tasks.QuickDialSuspend

/** Lance l'opération de l'opérateur demandé avec les champs saisis. */
class PaymentSubmitHandler(
    private val request: QuickDialRequest,
    private val viewModel: DashboardViewModel,
    private val context: Context,
    private val requestState: MutableState<String?>,
    private val messageState: MutableState<String?>,
) : (String, String, String?, String) -> Unit, z7.g_2 {
    override fun invoke(num: String, montant: String, extra: String?, reference: String) {
        // Cleared synchronously, before the coroutine is launched.
        requestState.value = null
        val operatorId = request.operatorId
        val type = request.type
        val onMessage = StateSetter(messageState as MutableState<Any?>, 5)
        viewModel.viewModelScope.launch(
            block = QuickDialSuspend(
                viewModel, context,
                operatorId, type, num, montant, extra, reference, onMessage
            )
        )
    }

    /** The confirmation dialog's submit (number, amount, forfait, reference), as ToggleOnceAction calls it. */
    override fun b(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        invoke(p1 as String, p2 as String, p3 as String?, p4 as String)
        return Unit
    }
}
