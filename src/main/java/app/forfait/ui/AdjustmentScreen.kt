/*
 * Shows one operator's balance, its balance history and a form for entering a manual balance
 * adjustment. On entry, a `LaunchedEffect` keyed on `operatorId` runs `OperatorAdjustCoroutine`
 * case 0, which starts `loadOperator` in the view model's own scope. The collected `uiState` then
 * supplies the operator, its balance and the list of adjustments. The amount and reason text live
 * in two remembered states that `StateSetter` updates. `ForfaitAction` reads and clears both when
 * the button is clicked.
 */
package app.forfait.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import facade.Facade
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * This single file-level formatter is used for every history row. "dd/MM HH:mm" gives, for
 * example, "05/03 14:30", with no year. The locale is fixed when the formatter is first created.
 */
private val dateFormat = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())

@Composable
public fun AdjustmentScreen(
    operatorId: String,
    onBack: () -> Unit,
    viewModel: OperatorViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    // The load runs in `viewModelScope`, not in the effect's scope. Leaving the screen therefore
    // does not cancel it. A new `operatorId` launches another load.
    LaunchedEffect(operatorId) { OperatorAdjustCoroutine(0, viewModel, operatorId)(this) }
    
    // These fields have no key, so switching to another `operatorId` keeps any text already typed.
    // `remember` also does not keep them across a configuration change.
    val amount = remember { mutableStateOf("") }
    val reason = remember { mutableStateOf("") }
    val operator = uiState.value.op
    // Until the operator loads, or if it is never found, the generic title is shown.
    val title = operator?.name ?: "Opérateur"
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Card(modifier = Modifier.fillMaxWidth()) {
            // The whole `uiState` is passed so the card reads the current balance on every
            // recomposition.
            AdjustSlotLambda(operator, 0, uiState).Content(this)
        }
        Text("Ajustement de solde", style = MaterialTheme.typography.titleSmall)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = amount.value,
                onValueChange = StateSetter(amount as MutableState<Any?>, 0),
                modifier = Modifier.weight(1f),
                label = Facade.slot0(OperatorFieldRowsA.AMOUNT_ROW),
            )
            OutlinedTextField(
                value = reason.value,
                onValueChange = StateSetter(reason as MutableState<Any?>, 1),
                modifier = Modifier.weight(1f),
                label = Facade.slot0(OperatorFieldRowsA.REASON_ROW),
            )
        }
        // The amount is parsed by the click action (ForfaitAction kind 0), which clears both fields.
        Button(onClick = ForfaitAction(amount, viewModel, operatorId, reason), content = Facade.rowSlot(OperatorFieldRowsA.FIRST_LIST_ROW)!!)
        Text("Historique soldes", style = MaterialTheme.typography.titleSmall)
        for (adjustment in uiState.value.adjustments) {
            // A row reads, for example, "05/03 14:30 · 5000 MGA · correction". With a null reason,
            // `let` yields null, `orEmpty` yields "", and the row ends at "MGA".
            Text("${dateFormat.format(adjustment.createdAt)} · ${adjustment.amountMga} MGA${adjustment.reason?.let { " · $it" }.orEmpty()}")
        }
        TextButton(onClick = onBack, content = Facade.rowSlot(OperatorFieldRowsA.SECOND_LIST_ROW)!!)
    }
}
