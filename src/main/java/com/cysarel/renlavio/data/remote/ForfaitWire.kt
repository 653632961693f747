/*
 * Decoded form of one forfait: its operator, display label, whole-number price in MGA and the USSD
 * value.
 */
package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.ForfaitWire")
data class ForfaitWire(
    val id: String,
    val operatorId: String,
    val label: String,
    val priceMga: Int,
    val ussdValue: String,
    /** Champ optionnel : par defaut absent -> actif. */
    val active: Boolean = true
)
