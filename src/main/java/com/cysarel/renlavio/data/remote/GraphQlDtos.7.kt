package com.cysarel.renlavio.data.remote

import kotlinx.serialization.Serializable

object GraphQlDtos {

    @Serializable
    data class RecordTxInput(
        val operatorId: String,
        val type: String,
        val montant: Int,
        val frais: Int? = null,
        val commission: Int? = null,
        val solde: Int? = null,
        val reference: String? = null,
        val numeroClient: String? = null,
        val createdAt: Long,
        val smsBodyRaw: String? = null,
        val smsSender: String? = null,
    )

    @Serializable
    data class RecordedTx(val id: String)

    /**
     * Defaults to null so decoding still succeeds when the response omits refreshToken.
     */
    @Serializable
    data class RefreshData(val refreshToken: RefreshResult? = null)

    /**
     * A missing expiresAt decodes as null.
     */
    @Serializable
    data class RefreshResult(val token: String, val expiresAt: Long? = null)
}
