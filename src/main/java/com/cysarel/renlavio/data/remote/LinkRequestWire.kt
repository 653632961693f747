/*
 * Decoded link request. Every field is required, and status, requestedAt and expiresAt are kept as
 * plain strings without parsing.
 */
package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.LinkRequestWire")
data class LinkRequestWire(
    val id: String,
    val requesterEmail: String,
    val renlavioCode: String,
    val status: String,
    val requestedAt: String,
    val expiresAt: String
)
