package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing setDevicePhoneNumber reads as false, so absent and false match.
 */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.SetDevicePhoneNumberData")
data class SetDevicePhoneNumberData(val setDevicePhoneNumber: Boolean = false)
