/*
 * Decodes the syncSmsBatch result as an Int.
 */
package com.cysarel.renlavio.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing syncSmsBatch field decodes to 0.
 */
@Serializable
@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.SyncSmsBatchData")
internal data class SyncSmsBatchData(val syncSmsBatch: Int = 0)
