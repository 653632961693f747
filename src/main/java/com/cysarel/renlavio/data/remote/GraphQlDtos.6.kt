package com.cysarel.renlavio.data.remote

import kotlinx.serialization.Serializable

/**
 * Wire DTOs for the Nia GraphQL API. Field names match the serialized names exactly.
 */
object GraphQlDtos {

    /** Operator payload with its matching, template and pattern data. */
    @Serializable
    data class OperatorWire(
        val operatorId: String,
        val name: String,
        /** Sender substrings. */
        val senderFragments: List<String> = emptyList(),
        /** Match window in minutes (15 by default). */
        val windowMinutes: Int = 15,
        val ussdPrefix: String? = null,
        val balanceUssd: String? = null,
        val balancePattern: String? = null,
        /** Named USSD templates. */
        val ussdTemplates: Map<String, String> = emptyMap(),
        val patterns: Map<String, String> = emptyMap(),
        val patternsBonus: Map<String, String> = emptyMap()
    )

    /** Input for a new waitlist entry. */
    @Serializable
    data class NiaWaitlistInput(
        val firstName: String,
        val lastName: String,
        val phoneNumber: String,
        val email: String? = null,
        val locationText: String
    )

    /** Waitlist entry payload as returned by the server. */
    @Serializable
    data class NiaWaitlistEntryWire(
        val id: String,
        val renlavioCode: String,
        val firstName: String,
        val lastName: String,
        val phoneNumber: String,
        val email: String? = null,
        val locationText: String,
        val createdAt: String
    )
}
