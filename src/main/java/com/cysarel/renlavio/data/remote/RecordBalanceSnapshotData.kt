/*
 * Wraps the boolean result of recording a balance snapshot; a missing field decodes as false.
 */
package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.RecordBalanceSnapshotData")
@Serializable
data class RecordBalanceSnapshotData(
    val recordBalanceSnapshot: Boolean = false,
)
