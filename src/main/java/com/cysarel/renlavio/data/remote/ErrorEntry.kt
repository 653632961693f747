/*
 * Decodes one error entry: message is required, while path and extensions stay null when absent.
 */
package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.ErrorEntry")
internal data class ErrorEntry(
    val message: String,
    val path: List<String>? = null,
    val extensions: Map<String, String>? = null,
)
