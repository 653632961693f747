/*
 * Holds a decoded operator catalog as OperatorWire entries; a missing operatorsCatalog field
 * decodes as an empty list.
 */
package com.cysarel.renlavio.data.remote

import com.cysarel.renlavio.data.remote.GraphQlDtos.OperatorWire
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.OperatorsCatalogData")
@Serializable
data class OperatorsCatalogData(
    val operatorsCatalog: List<OperatorWire> = emptyList(),
)
