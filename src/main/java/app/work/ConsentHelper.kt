/*
 * Shows the quick-dial confirmation dialog. The form fields, dropdown state and review flag are
 * remembered per operator and type. They are handed to TransactionConfirmContent for the body and
 * to ToggleOnceAction for the confirm button. isChecked reads the review flag back out of its
 * state.
 */
package app.work

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.forfait.ui.AdjustSlotLambda
import app.renlavio.ui2.ToggleOnceAction
import app.renlavio.ui2.TransactionConfirmContent
import app.renlavio.ui2.operatorTypes
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import facade.Facade
import model.OperationType
import z7.g_2

/** The quick-dial confirmation dialog of an operator card's action, and the read of its review flag. */
object ConsentHelper {
    /** The review flag's value: on once the first press of the confirm button has shown the summary. */
    @JvmStatic
    fun isChecked(state: State<*>): Boolean = state.value as Boolean

    /**
     * The dialog for a QuickDialRequest (its fields in order): the number, amount or forfait, and reference fields, then on
     * the first press of the confirm button the read-only summary, on the second [onSubmit] with (number, amount, the
     * chosen forfait's id, reference). An offer purchase (ACHAT_OFFRE) picks a forfait instead of typing an amount.
     */
    @JvmStatic
    fun showConsentDialog(
        operatorName: String, ussdTemplate: String?, type: OperationType, operatorId: String, forfaits: List<ForfaitEntity>,
        showNumberInput: Boolean, showAmountInput: Boolean?, showReferenceInput: Boolean, onSubmit: g_2,
        onDismiss: Function0<Unit>, composer: Composer, changed: Int,
    ) = Facade.call(composer) {
        // Every field is keyed on operatorId and type, so opening the dialog for another operator
        // or type starts with empty fields and a cleared review flag.
        val number = remember(operatorId, type) { mutableStateOf("") }
        val amount = remember(operatorId, type) { mutableStateOf("") }
        val forfait = remember(operatorId, type) { mutableStateOf<ForfaitEntity?>(null) }
        val reference = remember(operatorId, type) { mutableStateOf("") }
        val expanded = remember(operatorId, type) { mutableStateOf(false) }
        val review = remember(operatorId, type) { mutableStateOf(false) }
        val body = TransactionConfirmContent(
            showNumberInput, type == OperationType.ACHAT_OFFRE, forfaits, showAmountInput == true, showReferenceInput,
            ussdTemplate ?: "", type, review, amount.value, number, forfait, reference, expanded, amount,
        )
        // amount.value and the forfait id are passed as values read now, while the other fields go
        // in as states; each recomposition rebuilds the action with the latest values.
        val confirm = ToggleOnceAction(onSubmit, amount.value, forfait.value?.id, review, number, reference)
        // A type with no entry in operatorTypes shows its enum name instead of a label.
        val typeLabel = operatorTypes.firstOrNull { it.type == type }?.label ?: type.name
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                TextButton(onClick = { confirm.invoke() }) {
                    // The confirm button's label is drawn by an AdjustSlotLambda of kind 2, which
                    // is given the type and the review state.
                    AdjustSlotLambda(type, 2, review).Content(this)
                }
            },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text("Annuler") } },
            title = { Text("$operatorName — $typeLabel", color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface) },
            text = Facade.slot0(body),
        )
    }
}
