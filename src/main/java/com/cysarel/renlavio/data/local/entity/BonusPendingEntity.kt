package com.cysarel.renlavio.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Pending bonus that stays open until [expiresAt] or until it is consumed.
 *
 * [typeName] holds the name of the bonus type.
 */
@Entity(
    tableName = "bonus_pending",
    indices = [Index(value = ["operatorId", "expiresAt"])]
)
/**
 * Leaving id at 0 lets Room generate the key on insert. A null consumedAt means the bonus
 * has not been consumed.
 */
data class BonusPendingEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val transactionId: Long,
    val operatorId: String,
    val typeName: String,
    val baseMontant: Int,
    val reference: String?,
    val startedAt: Long,
    val expiresAt: Long,
    val consumedAt: Long?
)
