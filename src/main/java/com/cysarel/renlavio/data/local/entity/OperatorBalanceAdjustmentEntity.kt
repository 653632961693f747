/*
 * Room entity storing an amount adjustment against an operator's balance, with an optional reason.
 */
package com.cysarel.renlavio.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A new row has pushed false unless the caller sets it.
 */
@Entity(tableName = "operator_balance_adjustments")
data class OperatorBalanceAdjustmentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val operatorId: String,
    val amountMga: Int,
    val reason: String?,
    val createdAt: Long,
    val pushed: Boolean = false,
)
