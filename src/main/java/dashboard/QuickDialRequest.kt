/*
 * Holds one operator's dial data for an operation type: its USSD template, forfaits, and flags for
 * which inputs to show.
 */
package dashboard

import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import model.OperationType

data class QuickDialRequest(
    val operatorId: String,
    val operatorName: String,
    val type: OperationType,
    val ussdTemplate: String?,
    val forfaits: List<ForfaitEntity>,
    val showNumberInput: Boolean,
    val showAmountInput: Boolean?,
    val showReferenceInput: Boolean,
    val numberLabel: String = "Numéro client",
)
