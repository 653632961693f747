package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If updateDeviceLocation is missing from the response, it decodes as false instead of raising an
 * error.
 */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.UpdateDeviceLocationData")
data class UpdateDeviceLocationData(val updateDeviceLocation: Boolean = false)
