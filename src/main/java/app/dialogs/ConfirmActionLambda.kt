/*
 * Handles the confirm click by hiding the dialog and then launching the dial for the operator and
 * type that the current UI state holds.
 */
package app.dialogs

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.dial.UssdViewModel
import kotlinx.coroutines.launch

/** "Confirmer et composer": closes the confirmation ([show]) and dials the chosen operation from [context]. */
class ConfirmActionLambda(
    private val viewModel: UssdViewModel,
    private val context: Context,
    private val show: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Hides the dialog first, so it closes even when nothing is dialled below.
        show.value = false
        val state = viewModel.uiState.value
        // Without a chosen operator or operation type, the click only closes the dialog.
        val operatorId = state.operatorId ?: return
        val type = state.type ?: return
        // Dialling suspends, so it runs in the view model's scope rather than the click. The state
        // snapshot read above is passed along unchanged.
        viewModel.viewModelScope.launch { viewModel.dial(context, operatorId, type, state) }
    }
}
