package com.cysarel.renlavio.data.remote

import kotlinx.serialization.Serializable

/** Request/response shapes for the GraphQL gateway. */
object GraphQlDtos {

    /** Credentials sent to log in. */
    @Serializable
    data class LoginInput(
        val username: String,
        val password: String,
        val deviceId: String? = null,
    )

    /**
     * Decoding fails without token, userId or username; the other fields may be absent.
     */
    @Serializable
    data class LoginResult(
        val token: String,
        val expiresAt: Long? = null,
        val userId: String,
        val username: String,
        val fullName: String? = null,
    )

    /**
     * Null when the response omits the login field.
     */
    @Serializable
    data class LoginData(val login: LoginResult? = null)

    @Serializable
    data class LinkedAccountWire(
        val accountId: String,
        val email: String,
        val grantedAt: String,
    )

}
