/*
 * Reads and writes three tables: operators keyed by their text operatorId, forfaits keyed by their
 * text id, and operator_balance_adjustments keyed by an autoincrement id. The upserts replace
 * whole rows that share a key, while insert and insertForfait refuse a key that already exists.
 * getBalance derives a balance from the adjustment rows alone.
 */
package com.cysarel.renlavio.data.local.dao

import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import com.cysarel.renlavio.data.local.entity.OperatorBalanceAdjustmentEntity
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import kotlinx.coroutines.flow.Flow

/**
 * Operators, their forfaits and the manual balance adjustments; implemented by
 * app.dao.OperatorDaoImpl. Several names are the same query, as the callers spell them.
 */
interface OperatorDao {
    /** Every operator by name. */
    suspend fun getAll(): List<OperatorEntity>

    suspend fun getAllOperators(): List<OperatorEntity>

    fun observeAll(): Flow<List<OperatorEntity>>

    suspend fun getById(operatorId: String): OperatorEntity?

    suspend fun findById(operatorId: String): OperatorEntity?

    suspend fun getOperator(operatorId: String): OperatorEntity?

    /** The active forfaits of one operator, cheapest first. */
    suspend fun getActiveForfaits(operatorId: String): List<ForfaitEntity>

    fun observeForfaits(): Flow<List<ForfaitEntity>>

    /** The sum of the operator's manual adjustments. */
    suspend fun getBalance(operatorId: String): Long

    /** Inserts or replaces by operatorId. */
    suspend fun upsertAll(operators: List<OperatorEntity>)

    /** Inserts or replaces by id. */
    suspend fun upsertForfaits(forfaits: List<ForfaitEntity>)

    /** Deletes one forfait by its id. */
    suspend fun deleteById(id: String)

    /** Fails when the id exists. */
    suspend fun insert(operator: OperatorEntity)

    /** Fails when the id exists. */
    suspend fun insertForfait(forfait: ForfaitEntity)

    /**
     * Returns the new autoincrement id; the row then counts in getBalance and appears at the head
     * of getAdjustments.
     */
    suspend fun insertAdjustment(adjustment: OperatorBalanceAdjustmentEntity): Long

    /** The operator's manual adjustments, newest first. */
    suspend fun getAdjustments(operatorId: String): List<OperatorBalanceAdjustmentEntity>
}
