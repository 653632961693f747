/*
 * Each row records one dialed USSD code with its operator, type and optional SIM slot;
 * markConsumed links it to the transactions row its SMS produced, which takes it out of getActive.
 */
package com.cysarel.renlavio.data.local.dao

import com.cysarel.renlavio.data.local.entity.UssdPendingEntity

/** USSD dials waiting for their confirming SMS (ussd_pending); implemented by app.dao.UssdPendingDaoImpl. */
interface UssdPendingDao {
    suspend fun insert(entity: UssdPendingEntity): Long

    /** Rows not consumed whose expiry is after [now], newest first. */
    suspend fun getActive(now: Long): List<UssdPendingEntity>

    suspend fun markConsumed(id: Long, transactionId: Long)
}
