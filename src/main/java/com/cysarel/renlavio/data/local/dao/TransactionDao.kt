/*
 * Queries over the transactions table, which is read mostly by operator and time window or by
 * operator and reference, the two indexed lookups.
 */
package com.cysarel.renlavio.data.local.dao

import com.cysarel.renlavio.data.local.entity.TransactionEntity
import kotlinx.coroutines.flow.Flow

/**
 * The transactions ledger; implemented by app.dao.TransactionDaoImpl. Time windows are
 * createdAt >= from and < to; sums over no row are 0.
 */
interface TransactionDao {
    /** Sum of montant for one operator and type name. */
    suspend fun sum(operatorId: String, type: String, from: Long, to: Long): Long

    /** The same query as [sum]. */
    suspend fun sumAmount(operatorId: String, type: String, from: Long, to: Long): Long

    suspend fun sumCommission(operatorId: String, from: Long, to: Long): Long

    suspend fun sumFees(operatorId: String, from: Long, to: Long): Long

    suspend fun countTransactions(operatorId: String, from: Long, to: Long): Int

    suspend fun getById(id: Long): TransactionEntity?

    suspend fun findByReference(operatorId: String, reference: String): TransactionEntity?

    suspend fun findBySmsBody(operatorId: String, sender: String, body: String): TransactionEntity?

    /** The newest [limit] transactions, newest first. */
    fun observeRecent(limit: Int): Flow<List<TransactionEntity>>

    /**
     * Returns the new autoincrement id, which bonus_pending.transactionId and
     * UssdPendingDao.markConsumed store to point back at this row.
     */
    suspend fun insert(entity: TransactionEntity): Long

    suspend fun update(entity: TransactionEntity)
}
