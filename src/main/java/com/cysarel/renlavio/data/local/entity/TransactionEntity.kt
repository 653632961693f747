/*
 * Room row for one recorded transaction, linked to an operator by operatorId; nullable fields hold
 * values that may be absent, such as the SMS body or reference.
 */
package com.cysarel.renlavio.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import model.OperationType
import model.SyncState

/**
 * Both indices lead with operatorId, which serves per-operator lookups ordered by createdAt or
 * matched on reference.
 */
@Entity(
    tableName = "transactions",
    indices = [
        Index(value = ["operatorId", "createdAt"]),
        Index(value = ["operatorId", "reference"]),
    ],
)
data class TransactionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val remoteId: String? = null,
    val operatorId: String,
    val operatorName: String,
    val type: OperationType,
    val numeroClient: String?,
    val montantSaisi: Int?,
    val montant: Int,
    val frais: Int?,
    val commission: Int?,
    val solde: Int?,
    val reference: String?,
    val smsBodyRaw: String?,
    val smsSender: String?,
    val forfaitLabel: String?,
    val status: SyncState = SyncState.RECORDED,
    val createdAt: Long,
    val updatedAt: Long,
)
