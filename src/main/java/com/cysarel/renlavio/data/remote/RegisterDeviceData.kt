package com.cysarel.renlavio.data.remote

import com.cysarel.renlavio.data.remote.GraphQlDtos.DeviceAuthPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing registerDevice field decodes as null instead of failing.
 */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.RegisterDeviceData")
data class RegisterDeviceData(val registerDevice: DeviceAuthPayload? = null)
