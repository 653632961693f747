/*
 * Wraps a PendingOpDao so that each queued op triggers a sync request.
 */
package app.sync

import com.cysarel.renlavio.data.local.dao.PendingOpDao
import com.cysarel.renlavio.data.local.entity.PendingOpEntity

/** The pending-op queue as the code that queues ops sees it: each op queued asks for a sync pass ([requestSync]). */
class SyncOnQueue(private val dao: PendingOpDao, private val requestSync: () -> Unit) : PendingOpDao by dao {
    /**
     * requestSync runs after the row is stored, and does not run when insert throws.
     */
    override suspend fun insert(entity: PendingOpEntity): Long = dao.insert(entity).also { requestSync() }
}
