/*
 * Room row for a pending USSD request spanning startedAt to expiresAt; consumedTransactionId is
 * null until a transaction id is stored.
 */
package com.cysarel.renlavio.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import model.OperationType

@Entity(
    tableName = "ussd_pending",
    indices = [Index(value = ["operatorId", "expiresAt"])],
)
data class UssdPendingEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val operatorId: String,
    val type: OperationType,
    val numeroClient: String?,
    val montantSaisi: String?,
    val forfaitLabel: String?,
    val ussdCode: String,
    val simSlot: Int?,
    val startedAt: Long,
    val expiresAt: Long,
    val consumedTransactionId: Long? = null,
)
