package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the descriptor name stable if the class moves.
 */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.SubmitCustomUssdData")
data class SubmitCustomUssdData(val submitCustomUssd: Boolean = false)
