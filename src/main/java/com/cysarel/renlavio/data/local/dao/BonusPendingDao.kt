/*
 * Bonus waits with an autoincrement id, each tied to one transaction and operator, with a start
 * and an expiry time. A row stays active until markConsumed sets consumedAt or its expiry is no
 * longer after now.
 */
package com.cysarel.renlavio.data.local.dao

import com.cysarel.renlavio.data.local.entity.BonusPendingEntity

/** Transactions waiting for their bonus SMS (bonus_pending); implemented by app.dao.BonusPendingDaoImpl. */
interface BonusPendingDao {
    suspend fun insert(entity: BonusPendingEntity): Long

    /** Rows not consumed whose expiry is after [now], oldest first. */
    suspend fun findActive(now: Long): List<BonusPendingEntity>

    suspend fun countActive(now: Long): Int

    /** Every id, ascending. */
    suspend fun findAllIds(): List<Long>

    suspend fun delete(id: Long)

    suspend fun markConsumed(id: Long, consumedAt: Long)
}
