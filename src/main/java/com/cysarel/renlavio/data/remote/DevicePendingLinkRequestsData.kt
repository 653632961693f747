/*
 * Decodes devicePendingLinkRequests as LinkRequestWire entries, empty when the field is absent
 * from the input.
 */
package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.DevicePendingLinkRequestsData")
internal data class DevicePendingLinkRequestsData(
    val devicePendingLinkRequests: List<LinkRequestWire> = emptyList(),
)
