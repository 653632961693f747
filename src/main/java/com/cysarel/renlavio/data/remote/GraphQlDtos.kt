package com.cysarel.renlavio.data.remote

import kotlinx.serialization.Serializable

object GraphQlDtos {

    // Activation redeem mutation
    @Serializable
    data class ActivationRedeemData(
        val activationRedeem: ActivationRedeemResult? = null
    )

    /**
     * deviceId defaults to null, so callers can omit it.
     */
    @Serializable
    data class ActivationRedeemInput(
        val code: String,
        val deviceId: String? = null
    )

    /**
     * success has no default, so a response lacking it fails to decode; message and validUntil may
     * be absent.
     */
    @Serializable
    data class ActivationRedeemResult(
        val success: Boolean,
        val message: String? = null,
        val validUntil: String? = null
    )

    // Adjust balance mutation
    @Serializable
    data class AdjustBalanceData(
        val adjustOperatorBalance: AdjustBalanceResult? = null
    )

    @Serializable
    data class AdjustBalanceInput(
        val operatorId: String,
        val amount: Int,
        val reason: String? = null
    )
}
