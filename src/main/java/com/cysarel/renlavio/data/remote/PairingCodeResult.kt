/*
 * A pairing code with its expiry, both unparsed strings; decoding fails if either field is absent.
 */
package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.PairingCodeResult")
@Serializable
data class PairingCodeResult(
    val code: String,
    val expiresAt: String,
)
