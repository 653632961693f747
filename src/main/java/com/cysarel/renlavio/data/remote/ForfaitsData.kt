/*
 * Holds the forfaits list; if the field is missing it decodes as an empty list.
 */
package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.ForfaitsData")
data class ForfaitsData(val forfaits: List<ForfaitWire> = emptyList())
