package app.dayclose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.renlavio.ui.RenlavioScreenLambda
import facade.Facade

/** The open-day body (RenlavioScreenLambda id 4): the form and its submit, or the day already open or closed; [onDone] leaves. */
@Composable
fun DayOpenContent(onDone: () -> Unit, viewModel: DayOpenViewModel, state: DayOpenUi) {
    val holder = rememberUpdatedState(state)
    val body = remember(viewModel, onDone) { Facade.slot0(RenlavioScreenLambda(onDone, viewModel as Any, holder as Any, 4))!! }
    body()
}

/** The open-day state as the screen body names it. */
typealias DayOpenState = DayOpenUi
