/*
 * Room entity for a queued operation whose data is carried as JSON text, with status, attempt
 * count and last error recording its progress.
 */
package com.cysarel.renlavio.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import model.PendingOpStatus
import model.PendingOpType

@Entity(tableName = "pending_ops")
data class PendingOpEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val type: PendingOpType,
    val payloadJson: String,
    val status: PendingOpStatus,
    val attempts: Int,
    val lastError: String?,
    val createdAt: Long,
    val updatedAt: Long
) {
    /**
     * Builds a new operation: id 0 lets Room generate the key, status starts at QUEUED, attempts
     * at 0 and lastError null.
     */
    constructor(type: PendingOpType, payloadJson: String, createdAt: Long, updatedAt: Long) : this(
        id = 0,
        type = type,
        payloadJson = payloadJson,
        status = PendingOpStatus.QUEUED,
        attempts = 0,
        lastError = null,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
}
