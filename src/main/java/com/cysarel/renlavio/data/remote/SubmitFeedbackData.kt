/*
 * Holds the decoded submitFeedback field of a response as a FeedbackWire.
 */
package com.cysarel.renlavio.data.remote

import com.cysarel.renlavio.data.remote.GraphQlDtos.FeedbackWire
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing or null submitFeedback field decodes to null instead of failing.
 */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.SubmitFeedbackData")
data class SubmitFeedbackData(
    val submitFeedback: FeedbackWire? = null,
)
