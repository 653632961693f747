/*
 * Manages the custom USSD codes of each operator. Three states drive the screen: the operator list
 * collected from the callbacks' ui state, the code being edited, and the operator a code is being
 * added for. Either of the last two opens UssdCodeForm above the list, and saving, cancelling or
 * deleting clears both. The form keeps its fields in local states, builds a ForfaitEntity on save,
 * and calls save or update depending on whether an existing code was being edited.
 */
package app.balance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import app.ui.TitledItem
import facade.Facade
import java.util.UUID
import ussd.ui.ForfaitCallbacks
import ussd.ui.OperatorFormLambdas
import ussd.ui.OperatorList

/**
 * The custom USSD codes ("forfaits"): per operator its saved codes (dial, edit, delete, add), and the form of the code
 * being added or edited. A null [vm] means the screen's own view model.
 */
@Composable
fun renderUssdCodesScreen(onBack: (() -> Unit)?, vm: ForfaitCallbacks?) {
    // A given callbacks object is used as is; only a null one is resolved from Hilt.
    val callbacks = vm ?: hiltViewModel<ForfaitCallbacks>()
    val context = LocalContext.current
    val operators = callbacks.uiState.collectAsState()
    // The last dial outcome or error, the code being edited and the operator a code is being added for.
    val status = remember { mutableStateOf<String?>(null) }
    val editing = remember { mutableStateOf<ForfaitEntity?>(null) }
    val adding = remember { mutableStateOf<OperatorEntity?>(null) }
    TitledItem("Codes USSD personnalisés") {
        val edited = editing.value
        // Adding wins when both states are set. An edit's operator is looked up by id in the
        // current list, and when no operator matches, the form is not shown.
        val operator = adding.value
            ?: edited?.let { f -> operators.value.operators.firstOrNull { it.operatorId == f.operatorId } }
        if (operator != null) {
            // The close action clears both states, so the form leaves the same way whichever way
            // it was opened.
            UssdCodeForm(operator, edited, callbacks) { adding.value = null; editing.value = null }
        }
        // The list gets every shared state, so its rows can report a status, start an edit or
        // start adding.
        Facade.slot0(OperatorList(status, operators, callbacks, context, editing, adding))!!()
        if (onBack != null) TextButton(onClick = onBack) { Text("Retour") }
    }
}

/** Adds a code for [operator], or edits [edited]; [close] leaves the form. */
@Composable
private fun UssdCodeForm(operator: OperatorEntity, edited: ForfaitEntity?, callbacks: ForfaitCallbacks, close: () -> Unit) {
    // The field states are keyed on the code's id, or on the operator id when adding, so they
    // reset when the form switches to another code or operator.
    val key = edited?.id ?: operator.operatorId
    val name = remember(key) { mutableStateOf(edited?.label.orEmpty()) }
    val group = remember(key) { mutableStateOf(edited?.groupName.orEmpty()) }
    val code = remember(key) { mutableStateOf(TextFieldValue(edited?.ussdValue.orEmpty())) }
    // A price of 0 or below shows as an empty field: 0 gives "", and 1500 gives "1500".
    val amount = remember(key) { mutableStateOf(edited?.priceMga?.takeIf { it > 0 }?.toString().orEmpty()) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Facade.slot0(OperatorFormLambdas.AMOUNT_SLOT)!!()
        Text(operator.name, style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = Facade.slot0(OperatorFormLambdas.NAME_SLOT))
        OutlinedTextField(group.value, { group.value = it }, Modifier.fillMaxWidth(),
            label = Facade.slot0(OperatorFormLambdas.GROUP_SLOT), placeholder = Facade.slot0(OperatorFormLambdas.PHONE_SLOT))
        OutlinedTextField(code.value, { code.value = it }, Modifier.fillMaxWidth(),
            label = Facade.slot0(OperatorFormLambdas.USSD_EXAMPLE_SLOT), placeholder = Facade.slot0(OperatorFormLambdas.STAR_SLOT))
        // The chips insert at the cursor the placeholders the dial fills in: the client's number, the amount, and a separator.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AssistChip(onClick = { insert(code, "{num}") }, label = Facade.slot0(OperatorFormLambdas.OPERATOR_LABEL_SLOT)!!)
            AssistChip(onClick = { insert(code, "{montant}") }, label = Facade.slot0(OperatorFormLambdas.PLUS_SLOT)!!)
            AssistChip(onClick = { insert(code, "*") }, label = Facade.slot0(OperatorFormLambdas.EMPTY_SLOT)!!)
        }
        // Only digits are kept, so "1 500" becomes "1500". A digit string beyond the Int range
        // becomes 0 on save, because toIntOrNull returns null for it.
        OutlinedTextField(amount.value, { v -> amount.value = v.filter { it.isDigit() } }, Modifier.fillMaxWidth(),
            label = Facade.slot0(OperatorFormLambdas.FIXED_SLOT), placeholder = Facade.slot0(OperatorFormLambdas.USSD_SLOT))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Saving trims the texts and keeps the edited id or makes a random UUID. It turns an
            // empty amount into 0 and a blank group into null, and marks the code active with the
            // current time. The button stays disabled until both the name and the code are
            // non-blank.
            Button(
                onClick = {
                    val forfait = ForfaitEntity(
                        id = edited?.id ?: UUID.randomUUID().toString(),
                        operatorId = operator.operatorId,
                        label = name.value.trim(),
                        priceMga = amount.value.toIntOrNull() ?: 0,
                        ussdValue = code.value.text.trim(),
                        active = true,
                        updatedAt = System.currentTimeMillis(),
                        groupName = group.value.trim().ifEmpty { null },
                    )
                    if (edited == null) callbacks.save(forfait) else callbacks.update(forfait)
                    close()
                },
                enabled = name.value.isNotBlank() && code.value.text.isNotBlank(),
            ) { Facade.slot0(OperatorFormLambdas.FORFAIT_SLOT)!!() }
            TextButton(onClick = close) { Facade.slot0(OperatorFormLambdas.ZERO_SLOT)!!() }
            if (edited != null) {
                // Deletion is offered only for an existing code, and the form closes right after
                // the call.
                IconButton(onClick = { callbacks.deleteForfait(edited); close() }, content = Facade.slot0(OperatorFormLambdas.DELETE_SLOT)!!)
            }
        }
    }
}

/** Puts [token] in place of the selection of [field], the cursor after it. */
private fun insert(field: MutableState<TextFieldValue>, token: String) {
    val v = field.value
    // Using the selection's min and max also handles a selection made right to left. Example: with
    // "*123#", the cursor at 4 and the token "{num}", the text becomes "*123{num}#" and the cursor
    // moves to 9.
    val text = v.text.replaceRange(v.selection.min, v.selection.max, token)
    field.value = TextFieldValue(text, TextRange(v.selection.min + token.length))
}
