package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent respondLinkRequest decodes as false, like an explicit false.
 */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.RespondLinkRequestData")
data class RespondLinkRequestData(val respondLinkRequest: Boolean = false)
