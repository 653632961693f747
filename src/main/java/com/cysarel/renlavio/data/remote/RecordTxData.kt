/*
 * Wraps the recordTransaction result, which decodes as null when the field is absent or null.
 */
package com.cysarel.renlavio.data.remote

import com.cysarel.renlavio.data.remote.GraphQlDtos.RecordedTx
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.cysarel.renlavio.data.remote.GraphQlDtos.RecordTxData")
@Serializable
data class RecordTxData(val recordTransaction: RecordedTx? = null)
