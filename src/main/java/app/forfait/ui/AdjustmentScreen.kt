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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale

private val dateFormat = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())

@Composable
public fun AdjustmentScreen(
    operatorId: String,
    onBack: () -> Unit,
    viewModel: OperatorViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    // Keyed on operatorId, so the load runs again when the id changes. The effect's scope is
    // passed as the receiver, which case 0 ignores.
    LaunchedEffect(operatorId) { OperatorAdjustCoroutine(0, viewModel, operatorId)(this) }
    
    // remember is not keyed on operatorId, so typed values carry over to another operator. They
    // are also lost on configuration change.
    var amount by remember { mutableStateOf("") }
    var reason by remember { mutableStateOf("") }
    val operator = uiState.value.operator
    // Fallback shown while the operator is null.
    val title = operator?.name ?: "Opérateur"
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Card(modifier = Modifier.fillMaxWidth()) {
            AdjustSlotLambda(operator, 0, uiState).Content(this)
        }
        Text("Ajustement de solde", style = MaterialTheme.typography.titleSmall)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = amount,
                onValueChange = { amount = it },
                modifier = Modifier.weight(1f),
                label = { Text("Montant") },
            )
            OutlinedTextField(
                value = reason,
                onValueChange = { reason = it },
                modifier = Modifier.weight(1f),
                label = { Text("Motif") },
            )
        }
        // Amount and reason are passed exactly as typed, with no parsing in this screen.
        Button(onClick = { viewModel.adjustBalance(operatorId, amount, reason) }) { Text("Composer") }
        TextButton(onClick = onBack) { Text("Retour") }
    }
}
