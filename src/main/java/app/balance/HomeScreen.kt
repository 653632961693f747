/*
 * Builds the dashboard screen and its operator flow. The view model's ui state is mirrored into a
 * Compose state. A tapped operator card fills selectedOperator, which opens OperatorSheet; the
 * sheet's type pick fills request with a QuickDialRequest, which opens the consent dialog.
 * Confirming runs PaymentSubmitHandler, and errors land in errorMessage, which DashboardContent
 * shows. Closing the sheet or the dialog clears the state that opened it.
 */
package app.balance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dial.DialComposableSingletons
import app.home.WelcomeTutorial
import app.renlavio.ui2.ForfaitBottomSheet
import app.settings.SubmitRequest
import app.work.ConsentHelper
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import dashboard.DashboardContent
import dashboard.DashboardViewModel
import dashboard.PaymentSubmitHandler
import dashboard.QuickDialRequest
import dashboard.SessionActionHandler
import facade.Facade
import model.OperationType

/**
 * The dashboard: the day's state with its start or close button, the expected balances and stats; a tapped
 * operator card opens its action sheet, whose pick builds the quick-dial request. While the day is open, [onDial]
 * opens the dial screen (the graph's NavActionLambda 11, numbered beside the day's open and close, 12 and 13).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun renderHomeScreen(onDial: () -> Unit, onStartDay: () -> Unit, onCloseDay: () -> Unit, viewModel: DashboardViewModel = hiltViewModel()) {
    // Seeded with the current value so the first frame draws real state; the collector below keeps
    // it current.
    val uiState = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
    // Keyed on viewModel, so a new view model restarts collection.
    LaunchedEffect(viewModel) { viewModel.uiState.collect { uiState.value = it } }
    val selectedOperator = remember { mutableStateOf<String?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Holds null while no request is pending. The sheet's pick handler and the dialog's submit
    // handler both reach the pending request through this one state.
    val request = remember { mutableStateOf<Any?>(null) }
    // The home tour shows once, after the welcome tutorial (SubmitRequest's tour branch).
    val showTour by viewModel.showTour.collectAsState()
    val welcomeSeen = WelcomeTutorial.seen
    // Reruns SubmitRequest kind 1 whenever showTour or the welcome flag changes; if neither
    // changes, it does not run again.
    LaunchedEffect(showTour, welcomeSeen.value) { SubmitRequest(1, viewModel, showTour, welcomeSeen).run() }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A non-null session is what counts as an open day, both for the content and for the dial
        // button below.
        DashboardContent(uiState.value.session != null, onStartDay, uiState, selectedOperator, errorMessage, onCloseDay)
        if (uiState.value.session != null) {
            OutlinedButton(onDial, Modifier.fillMaxWidth().height(46.dp), shape = RoundedCornerShape(12.dp),
                content = Facade.rowSlot(DialComposableSingletons.dialButtonContent)!!)
        }
    }
    // The sheet stays in composition while an operator id is selected. It receives that same state
    // so its handlers and its dismiss can set it back to null.
    selectedOperator.value?.let { OperatorSheet(it, viewModel, selectedOperator as MutableState<Any?>, request, errorMessage) }
    // The picked type's request opens the confirmation; confirming sends it, its outcome shows in the banner.
    (request.value as? QuickDialRequest)?.let {
        // The context is read inside the request branch, so the submit handler gets the current
        // context.
        val context = LocalContext.current
        // The dialog's dismiss clears request, which removes the dialog on the next composition.
        ConsentHelper.showConsentDialog(
            it.operatorName, it.ussdTemplate, it.type, it.operatorId, it.forfaits, it.showNumberInput, it.showAmountInput,
            it.showReferenceInput, PaymentSubmitHandler(it, viewModel, context, request as MutableState<String?>, errorMessage),
            { request.value = null }, currentComposer, 0,
        )
    }
}

/** The action sheet of [operatorId]: a type pick builds the quick-dial request into [request], a forfait pick buys it. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun OperatorSheet(
    operatorId: String,
    viewModel: DashboardViewModel,
    sheetState: MutableState<Any?>,
    request: MutableState<Any?>,
    errorMessage: MutableState<String?>,
) {
    val context = LocalContext.current
    // Both lists start empty and reload whenever operatorId changes, so the sheet first draws
    // without types or forfaits.
    val types by produceState(emptySet<OperationType>(), operatorId) { value = viewModel.getAvailableTypes(operatorId).toSet() }
    val forfaits by produceState(emptyList<ForfaitEntity>(), operatorId) { value = viewModel.offersFor(operatorId) }
    // The two picks get separate SessionActionHandler instances. Only the type pick receives
    // request; only the forfait pick receives the context and errorMessage.
    ForfaitBottomSheet(
        operatorId, types, forfaits,
        onPick = SessionActionHandler(operatorId, viewModel, sheetState, request as MutableState<String?>),
        onForfaitPick = SessionActionHandler(viewModel, context, sheetState, errorMessage),
        onDismiss = { sheetState.value = null },
    )
}
