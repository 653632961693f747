package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If unlinkRenlavioAccess is missing from the response, it decodes as false instead of raising an
 * error.
 */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.UnlinkRenlavioAccessData")
data class UnlinkRenlavioAccessData(val unlinkRenlavioAccess: Boolean = false)
