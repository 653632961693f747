/*
 * Decodes the deviceFeedbacks list of FeedbackWire entries, defaulting to an empty list when the
 * field is absent.
 */
package com.cysarel.renlavio.data.remote

import com.cysarel.renlavio.data.remote.GraphQlDtos.FeedbackWire
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.DeviceFeedbacksData")
internal data class DeviceFeedbacksData(val deviceFeedbacks: List<FeedbackWire> = emptyList())
