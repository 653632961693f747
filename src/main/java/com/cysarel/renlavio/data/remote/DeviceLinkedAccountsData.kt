/*
 * Decodes the deviceLinkedAccounts list of LinkedAccountWire entries; when the field is missing
 * the list is empty, not null.
 */
package com.cysarel.renlavio.data.remote

import com.cysarel.renlavio.data.remote.GraphQlDtos.LinkedAccountWire
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.DeviceLinkedAccountsData")
internal data class DeviceLinkedAccountsData(
    val deviceLinkedAccounts: List<LinkedAccountWire> = emptyList(),
)
