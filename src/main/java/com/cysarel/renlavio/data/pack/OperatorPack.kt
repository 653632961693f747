/*
 * Serializable pack root: version defaults to 1, operators to empty.
 */
package com.cysarel.renlavio.data.pack

import kotlinx.serialization.Serializable

@Serializable
data class OperatorPack(
    val version: Int = 1,
    val operators: List<OperatorPackEntry> = emptyList(),
)
