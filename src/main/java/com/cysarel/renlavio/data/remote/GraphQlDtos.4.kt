package com.cysarel.renlavio.data.remote

import kotlinx.serialization.Serializable

object GraphQlDtos {

    /**
     * Omitted fee and commission fields decode as 0; the other fields have no default, so decoding
     * fails if one is missing.
     */
    @Serializable
    data class FeeConfigWire(
        val operatorId: String,
        val type: String,
        val tierMinMga: Int,
        val tierMaxMga: Int,
        val feeFlatMga: Int = 0,
        val feePercentBps: Int = 0,
        val commissionFlatMga: Int = 0,
        val commissionPercentBps: Int = 0
    )

    /**
     * A response without feeConfigs decodes as an empty list.
     */
    @Serializable
    data class FeeConfigsData(
        val feeConfigs: List<FeeConfigWire> = emptyList()
    )

    @Serializable
    data class FeedbackReplyWire(
        val id: String,
        val message: String,
        val authorEmail: String? = null,
        val createdAt: String
    )

    @Serializable
    data class FeedbackWire(
        val id: String,
        val message: String,
        val hasScreenshot: Boolean = false,
        val screenshotMime: String? = null,
        val createdAt: String,
        val resolvedAt: String? = null,
        val replies: List<FeedbackReplyWire> = emptyList()
    )
}
