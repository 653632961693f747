package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Generic response envelope for a GraphQL operation: optional `data` and optional `errors`.
 */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.Envelope")
internal data class Envelope<T>(
    val data: T? = null,
    val errors: List<ErrorEntry>? = null,
)
