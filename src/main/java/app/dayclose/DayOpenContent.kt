/*
 * Draws the open-day screen in two parts. First comes a remembered body, RenlavioScreenLambda kind
 * 4, which reads the state through an updated holder. Then, only while the day is neither opened
 * nor already closed today, one full-width outlined button is drawn per active operator, and each
 * button asks the view model to dial that operator's balance code.
 */
package app.dayclose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import app.renlavio.ui.RenlavioScreenLambda
import app.renlavio.ui2.operatorLabel
import facade.Facade

/** The open-day body (RenlavioScreenLambda id 4): the form and its submit, or the day already open or closed; [onDone] leaves. */
@Composable
fun DayOpenContent(onDone: () -> Unit, viewModel: DayOpenViewModel, state: DayOpenUi) {
    // The holder is one object whose value is refreshed on every composition, so the remembered
    // body reads the latest state rather than the state it was built with.
    val holder = rememberUpdatedState(state)
    // The body is rebuilt only when viewModel or onDone change; the !! throws if Facade.slot0
    // gives null.
    val body = remember(viewModel, onDone) { Facade.slot0(RenlavioScreenLambda(onDone, viewModel as Any, holder as Any, 4))!! }
    body()
    // Both finished states skip the buttons, so the body alone is shown for them.
    if (state.opened || state.alreadyClosedToday) return
    // "Récupérer via USSD": each operator's balance code; the balance SMS that answers prefills its field.
    val context = LocalContext.current
    for (operatorId in state.activeOperators) {
        OutlinedButton(onClick = { viewModel.fetchBalance(context, operatorId) }, modifier = Modifier.fillMaxWidth()) {
            // The button's leading content is screenLambda6 run in this RowScope, followed by a
            // separator and the operator's label in small type.
            Facade.rowSlot(ScreenComposables.screenLambda6)!!(this)
            Text(" · " + operatorLabel(operatorId), fontSize = 11.sp)
        }
    }
}

/** The open-day state as the screen body names it. */
typealias DayOpenState = DayOpenUi
