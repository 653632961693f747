/*
 * Shows the join form by building its content lambda once per view model, callback and state, then
 * calling it.
 */
package app.renlavio.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import facade.Facade

/** The join form: its fields, the error line, "Envoyer la demande" and the notice (RenlavioScreenLambda id 0). */
@Composable
fun JoinForm(viewModel: JoinViewModel, onSubmitted: (String, String) -> Unit, state: State<NiaJoinUiState>) {
    // The lambda is rebuilt whenever any of the three keys changes, so a new callback replaces the
    // old one.
    val content = remember(viewModel, onSubmitted, state) { Facade.slot0(RenlavioScreenLambda(viewModel, onSubmitted, state, 0))!! }
    content()
}
