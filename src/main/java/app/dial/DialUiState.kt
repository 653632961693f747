/*
 * Holds the immutable state of the dial screen: the operator and SIM lists, the current operator,
 * type and SIM selections, the raw text of the number, amount and reference fields, the preview
 * texts, the canDial flag and an optional message. The defaults describe an empty screen with
 * nothing selected.
 */
package app.dial

import com.cysarel.renlavio.data.local.entity.OperatorEntity
import model.OperationType
import sim.TextItem

data class DialUiState(
    val operators: List<OperatorEntity> = emptyList(),
    val sims: List<TextItem> = emptyList(),
    val operatorId: String? = null,
    val type: OperationType? = null,
    val numeroClient: String = "",
    val montant: String = "",
    val reference: String = "",
    val needsReference: Boolean = false,
    val simSlot: Int? = null,
    val preview: String = "",
    val feePreview: String? = null,
    val canDial: Boolean = false,
    val message: String? = null,
)
