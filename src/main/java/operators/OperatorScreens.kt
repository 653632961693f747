/*
 * Builds the operator editor from one view-model state. Each field shows a value from uiState and
 * sends every keystroke to a view-model setter, so the screen keeps no text state of its own. A
 * LaunchedEffect loads the operator once per id, and the per-type cards read the same state
 * object. Any save message appears above the save and back buttons at the end. setter wraps a
 * setter's name in InputHandler, so most fields share one callback form.
 */
@file:JvmName("OperatorScreens")

package operators

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.forfait.ui.InputHandler
import app.forfait.ui.LoadOperatorsAction
import app.forfait.ui.OperatorAdjustCoroutine
import app.forfait.ui.OperatorCallbacks
import app.forfait.ui.OperatorCardLambda
import app.forfait.ui.OperatorFieldRowsB
import app.forfait.ui.OperatorsViewModel
import androidx.compose.ui.unit.dp
import app.ui.TitledItem
import facade.Facade
import model.OperationType

/**
 * The operator editor: name, sender fragments, reconciliation window, USSD prefix, the SMS fixture the patterns are tried
 * on, then per operation type its USSD template, SMS pattern and bonus pattern; "Enregistrer" saves the operator.
 */
@Composable
fun OperatorsScreen(operatorId: String, onBack: () -> Unit, viewModel: OperatorsViewModel) {
    // Keyed on operatorId, so opening another operator restarts the load, while recomposition does
    // not.
    LaunchedEffect(operatorId) { OperatorAdjustCoroutine(1, viewModel, operatorId)(this) }
    val state = viewModel.uiState.collectAsState()
    val ui = state.value
    // While the name is blank, for instance before it loads, the title falls back to the id. A
    // blank name with id "orange" shows "orange".
    TitledItem(ui.name.ifBlank { operatorId }) {
        OutlinedTextField(ui.name, setter(viewModel, "setName", 1), Modifier.fillMaxWidth(), label = Facade.slot0(OperatorFieldRowsB.FIELD_ROW_1))
        OutlinedTextField(ui.senderFragmentsCsv, setter(viewModel, "setSenderFragmentsCsv", 2), Modifier.fillMaxWidth(),
            label = Facade.slot0(OperatorFieldRowsB.FIELD_ROW_2))
        // The window is an Int shown as text. OperatorCallbacks kind 0 receives the raw typed
        // string, not a number.
        OutlinedTextField(ui.windowMinutes.toString(), { OperatorCallbacks(0, viewModel)(it) }, Modifier.fillMaxWidth(),
            label = Facade.slot0(OperatorFieldRowsB.FIELD_ROW_3))
        OutlinedTextField(ui.ussdPrefix, viewModel::setUssdPrefix, Modifier.fillMaxWidth(), label = Facade.slot0(OperatorFieldRowsB.FIELD_ROW_4))
        OutlinedTextField(ui.fixtureBody, setter(viewModel, "setFixtureBody", 3), Modifier.fillMaxWidth(), minLines = 2,
            label = Facade.slot0(OperatorFieldRowsB.FIELD_ROW_5))
        // One card per OperationType in declaration order, so a new constant gets its card with no
        // change here.
        for (type in OperationType.values()) {
            // The card gets the State itself rather than the current snapshot, so it reads the
            // latest values on its own.
            Card(Modifier.fillMaxWidth()) { OperatorCardLambda(type, viewModel, state, 0)(this) }
        }
        ui.saveMessage?.let { Text(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = LoadOperatorsAction(viewModel), content = Facade.rowSlot(OperatorFieldRowsB.FIELD_ROW_9)!!)
            TextButton(onClick = onBack, content = Facade.rowSlot(OperatorFieldRowsB.FIELD_ROW_10)!!)
        }
    }
}

/** The editor field setter [name] of the view model, as the function reference [InputHandler] kind [kind]. */
@Suppress("UNCHECKED_CAST")
private fun setter(viewModel: OperatorsViewModel, name: String, kind: Int): (String) -> Unit =
    InputHandler(1, viewModel, OperatorsViewModel::class.java, name, "$name(Ljava/lang/String;)V", 0, kind) as (String) -> Unit
