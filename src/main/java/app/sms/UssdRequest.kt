package app.sms

import model.OperationType

/** One operation the dial screen asks to send: what fills the operator's USSD template for [type]. */
data class UssdRequest(
    val operatorId: String,
    val type: OperationType,
    val montant: String?,
    val reference: String?,
    val forfaitLabel: String?,
    val simSlot: Int?,
    val numeroClient: String?,
)
