package app.dial

import com.cysarel.renlavio.data.local.entity.OperatorEntity
import model.OperationType
import sim.TextItem

/**
 * A null operatorId, type or simSlot means nothing is chosen, and the screens then show no
 * selection.
 */
data class DialUiState(
    val operators: List<OperatorEntity>,
    val sims: List<TextItem>,
    val operatorId: String?,
    val type: OperationType?,
    val numeroClient: String,
    val montant: String,
    val reference: String,
    val needsReference: Boolean,
    val simSlot: Int?,
    val preview: String,
    val feePreview: String?,
    val canDial: Boolean,
    val message: String?
)
