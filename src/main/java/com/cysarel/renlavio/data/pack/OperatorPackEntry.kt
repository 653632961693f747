/*
 * Holds one operator's entry in a pack as a serializable value, where only operatorId and name
 * must be given.
 */
package com.cysarel.renlavio.data.pack

import kotlinx.serialization.Serializable

/**
 * When decoding, fields with defaults may be missing from the input and then take empty
 * collections, null, or 15.
 */
@Serializable
data class OperatorPackEntry(
    val operatorId: String,
    val name: String,
    val senderFragments: List<String> = emptyList(),
    val windowMinutes: Int = 15,
    val ussdPrefix: String? = null,
    val balanceUssd: String? = null,
    val balancePattern: String? = null,
    val ussdTemplates: Map<String, String> = emptyMap(),
    val patterns: Map<String, String> = emptyMap(),
    val patternsBonus: Map<String, String> = emptyMap(),
)
