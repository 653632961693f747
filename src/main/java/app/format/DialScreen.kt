/*
 * Hosts the dial screen. It gets the view model from Hilt, applies any route preset once, and
 * hands the collected UI state, the view model and the context to the screen body inside a
 * scrolling column.
 */
package app.format

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dial.UssdViewModel
import app.renlavio.ui.RenlavioScreenLambda
import facade.Facade

/**
 * The USSD dial screen: operator, operation type, client fields, SIM, the code's preview with its fees, and "Composer le
 * code USSD" behind a confirmation. Its body is RenlavioScreenLambda id 7; [opId] and [type] preset the operator and the
 * operation (route "dial-preset?opId={opId}&type={type}").
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DialScreen(opId: String? = null, type: String? = null) {
    // hiltViewModel scopes the view model to the current navigation entry, so it outlives
    // recompositions.
    val viewModel: UssdViewModel = hiltViewModel()
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState()
    // Runs again only when opId or type changes, so recomposition does not reset a choice the user
    // made. With neither value given, nothing is preset.
    LaunchedEffect(opId, type) { if (opId != null || type != null) viewModel.preset(opId, type) }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The body is built from the collected state, the view model and the context. Facade.slot0
        // must return a non-null composable, or the !! throws.
        Facade.slot0(RenlavioScreenLambda(state as MutableState<Any?>, viewModel, context))!!()
    }
}
