package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sender, body and receivedAt are required; simSlot and linkedTxId may be omitted.
 */
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.SmsInput")
@Serializable data class SmsInput(
    val sender: String,
    val body: String,
    val receivedAt: Long,
    val simSlot: Int? = null,
    val linkedTxId: String? = null,
)
