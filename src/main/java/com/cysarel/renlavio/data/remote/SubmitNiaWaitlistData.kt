/*
 * Holds the decoded submitNiaWaitlist field as a NiaWaitlistEntryWire.
 */
package com.cysarel.renlavio.data.remote

import com.cysarel.renlavio.data.remote.GraphQlDtos.NiaWaitlistEntryWire
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name sits under GraphQlDtos although the class is top level; the field decodes to
 * null when absent.
 */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.SubmitNiaWaitlistData")
data class SubmitNiaWaitlistData(
    val submitNiaWaitlist: NiaWaitlistEntryWire? = null,
)
