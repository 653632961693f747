/*
 * Snapshots the form's states when clicked and hands onSave a trimmed copy of the forfait. Nothing
 * is written here.
 */
package app.forfait.ui

import androidx.compose.runtime.MutableState
import com.cysarel.renlavio.data.local.entity.ForfaitEntity

/**
 * The click of a forfait form's save button: hands [onSave] the forfait with the form's five fields — label, USSD code,
 * price, group and operator — a price that is not a number and a blank operator keeping the forfait's own.
 */
class SaveForfaitAction(
    private val forfait: ForfaitEntity,
    private val onSave: (ForfaitEntity) -> Unit,
    private val label: MutableState<String>,
    private val ussdValue: MutableState<String>,
    private val price: MutableState<String>,
    private val group: MutableState<String>,
    private val operatorId: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        onSave(
            forfait.copy(
                label = label.value.trim(),
                ussdValue = ussdValue.value.trim(),
                priceMga = price.value.trim().toIntOrNull() ?: forfait.priceMga,
                groupName = group.value.trim().ifEmpty { null },
                operatorId = operatorId.value.trim().ifEmpty { forfait.operatorId },
                updatedAt = System.currentTimeMillis(),
            )
        )
    }
}
