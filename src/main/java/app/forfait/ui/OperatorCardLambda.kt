/*
 * Renders the body of a card, with the layout chosen by kind: 0 shows three text fields for one
 * operation type, and any other value shows an operator summary with two buttons. The three
 * constructor slots are untyped and are cast according to kind, so callers must pass matching
 * objects in the right order. The editor reads its values from the shared EditorUi state and sends
 * each edit back to the view model through MapUpdater. Each field is checked during every
 * composition, so its error state follows the text as it is typed.
 */
package app.forfait.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import model.OperationType
import app.renlavio.ui.CashScreenLambda
import app.renlavio.ui.ErrorText
import facade.Facade
import sms.SmsAmountParser
import sms.SmsMatcher
import work.UssdTemplates

/** Contenu d'une carte : éditeur d'un type d'opération (USSD, motif SMS, motif bonus) pour `kind == 0`,
 * sinon carte d'un `OperatorEntity` avec deux boutons d'action. */
internal class OperatorCardLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) = when (kind) {
        // All three fields follow one pattern. Each reads the entry for type.name from a map in
        // the state, with a missing key giving an empty string. Each then checks that text and
        // marks the field as in error when the check reports a problem.
        0 -> run {
            val type = first as OperationType
            val vm = second as OperatorsViewModel
            @Suppress("UNCHECKED_CAST")
            val state = third as MutableState<EditorUi>
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.Start) {
                Text(type.name, style = MaterialTheme.typography.titleSmall)
                val ussd = state.value.ussdTemplates[type.name].orEmpty()
                // The parse result is treated as error text, with an empty result meaning the
                // template is accepted. That is why isError uses isNotEmpty here instead of the
                // null checks used by the two SMS fields.
                val ussdErr = UssdTemplates.parse(type.name, ussd)
                OutlinedTextField(
                    value = ussd, onValueChange = MapUpdater(vm, type, 0),
                    label = Facade.slot0(OperatorFieldRowsB.FIELD_ROW_6), isError = ussdErr.isNotEmpty(),
                    supportingText = Facade.slot0(UiContentLambda(0, ussdErr)), modifier = Modifier.fillMaxWidth(),
                )
                val pat = state.value.patterns[type.name].orEmpty()
                val patErr = SmsMatcher.validate(pat)
                // A live test runs only when both the pattern and the sample SMS body are
                // non-blank. The body is normalized before matching. A match is shown through
                // toString, and no match shows the fixed placeholder. For example, an empty
                // fixtureBody gives null, so no test result reaches the supporting text.
                val test: String? = if (pat.isBlank() || state.value.fixtureBody.isBlank()) null else SmsMatcher.match(pat, SmsAmountParser.normalize(state.value.fixtureBody))?.toString() ?: "— aucun match —"
                OutlinedTextField(
                    value = pat, onValueChange = MapUpdater(vm, type, 1), label = Facade.slot0(OperatorFieldRowsB.FIELD_ROW_7), isError = patErr != null,
                    supportingText = Facade.slot0(CashScreenLambda(patErr, 3, test)), modifier = Modifier.fillMaxWidth(),
                )
                val bonus = state.value.patternsBonus[type.name].orEmpty()
                val bonusErr = SmsMatcher.validate(bonus)
                OutlinedTextField(
                    value = bonus, onValueChange = MapUpdater(vm, type, 2), label = Facade.slot0(OperatorFieldRowsB.FIELD_ROW_8), isError = bonusErr != null,
                    supportingText = Facade.slot0(ErrorText(bonusErr, 1)), modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        else -> run {
            // These casts must match what the caller passed as first, second and third. A wrong
            // type throws ClassCastException during composition.
            val op = first as OperatorEntity
            @Suppress("UNCHECKED_CAST")
            val onDetail = second as ((OperatorEntity) -> Unit)
            @Suppress("UNCHECKED_CAST")
            val onTest = third as ((OperatorEntity) -> Unit)
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(op.name, style = MaterialTheme.typography.titleMedium)
                Text("Fenêtre : ${op.windowMinutes} min · USSD : ${op.ussdPrefix ?: "—"}")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The !! makes a null rowSlot result throw NullPointerException when the card
                    // is composed. Both buttons hand the same op to their callbacks through
                    // DispatchTask.
                    TextButton(onClick = { DispatchTask(onDetail, op, 1).invoke() }, content = Facade.rowSlot(OperatorFieldRowsC.SECTION_ROW_1)!!)
                    TextButton(onClick = { DispatchTask(onTest, op, 2).invoke() }, content = Facade.rowSlot(OperatorFieldRowsC.SECTION_ROW_2)!!)
                }
            }
        }
    }
}
