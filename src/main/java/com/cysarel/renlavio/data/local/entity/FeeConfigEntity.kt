/*
 * Room entity holding one fee and commission tier for each operator and operation type.
 */
package com.cysarel.renlavio.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import model.OperationType

/**
 * The unique index allows one tier per tierMinMga for each operator and type; id has no default,
 * so callers pass 0 to get a generated key.
 */
@Entity(tableName = "fee_configs", indices = [Index(value = ["operatorId", "type", "tierMinMga"], unique = true)])
data class FeeConfigEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val operatorId: String,
    val type: OperationType,
    val tierMinMga: Int,
    val tierMaxMga: Int,
    val feeFlatMga: Int,
    val feePercentBps: Int,
    val commissionFlatMga: Int,
    val commissionPercentBps: Int,
    val updatedAt: Long
)
