/*
 * Room entity storing one captured operator balance per row, with its source label and capture
 * time.
 */
package com.cysarel.renlavio.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "operator_balance_snapshots")
data class OperatorBalanceSnapshotEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val operatorId: String,
    val balance: Int,
    val source: String,
    val capturedAt: Long
)
