/*
 * Appends balance readings per operator with their source and capture time; latest gives the
 * newest, and observeLatest emits it again after each change to the snapshots table.
 */
package com.cysarel.renlavio.data.local.dao

import com.cysarel.renlavio.data.local.entity.OperatorBalanceSnapshotEntity
import kotlinx.coroutines.flow.Flow

/** Operator balances read from SMS; implemented by app.dao.OperatorBalanceSnapshotDaoImpl. */
interface OperatorBalanceSnapshotDao {
    /**
     * Returns the new row's autoincrement id.
     */
    suspend fun insert(snapshot: OperatorBalanceSnapshotEntity): Long

    /** The operator's last captured snapshot, or null. */
    suspend fun latest(operatorId: String): OperatorBalanceSnapshotEntity?

    fun observeLatest(operatorId: String): Flow<OperatorBalanceSnapshotEntity?>
}
