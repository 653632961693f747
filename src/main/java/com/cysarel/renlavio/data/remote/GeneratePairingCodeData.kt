/*
 * Holds the generatePairingCode result; it is null when that field is absent or null.
 */
package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.GeneratePairingCodeData")
data class GeneratePairingCodeData(val generatePairingCode: PairingCodeResult? = null)
