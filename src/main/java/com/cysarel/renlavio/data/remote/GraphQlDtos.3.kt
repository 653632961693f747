package com.cysarel.renlavio.data.remote

import kotlinx.serialization.Serializable

class GraphQlDtos {
    /**
     * Defaulting to null lets decoding succeed when createAccount is absent or null.
     */
    @Serializable
    data class CreateAccountData(
        val createAccount: AuthPayload? = null
    )

    @Serializable
    data class CustomUssdInput(
        val operatorId: String,
        val label: String,
        val groupName: String? = null,
        val ussdValue: String,
        val priceMga: Int? = null
    )

    /**
     * Likewise, a missing claimPairingCode decodes as null rather than failing.
     */
    @Serializable
    data class ClaimPairingCodeData(
        val claimPairingCode: DeviceAuthPayload? = null
    )

    @Serializable
    data class DeviceAuthPayload(
        val renlavioCode: String,
        val deviceJwt: String
    )

    @Serializable
    data class AuthPayload(
        val token: String,
        val expiresAt: Long,
        val role: String
    )
}
