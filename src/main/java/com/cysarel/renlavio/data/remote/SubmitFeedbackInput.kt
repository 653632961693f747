/*
 * Carries the feedback message plus an optional screenshot, given as a MIME type and string data.
 */
package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both screenshot fields default to null, so a text-only message needs only message.
 */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.SubmitFeedbackInput")
internal data class SubmitFeedbackInput(
    val message: String,
    val screenshotMime: String? = null,
    val screenshotData: String? = null,
)
