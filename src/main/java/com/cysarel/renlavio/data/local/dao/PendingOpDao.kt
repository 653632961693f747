/*
 * Queue of outbound operations, each a type and a JSON payload with a status and attempt count. An
 * op stays in getPending until updateStatus marks it DONE, after which purgeCompleted deletes it.
 */
package com.cysarel.renlavio.data.local.dao

import com.cysarel.renlavio.data.local.entity.PendingOpEntity
import model.PendingOpStatus

/** The outbound sync queue (pending_ops); implemented by app.dao.PendingOpDaoImpl. */
interface PendingOpDao {
    suspend fun insert(entity: PendingOpEntity): Long

    /** Every op not DONE, oldest first. */
    suspend fun getPending(): List<PendingOpEntity>

    suspend fun updateStatus(id: Long, status: PendingOpStatus, attempts: Int, lastError: String?, updatedAt: Long)

    /** Deletes the DONE ops and returns how many. */
    suspend fun purgeCompleted(): Int
}
