/*
 * Room entity for an operator's priced offer, keyed by a caller-supplied string id rather than a
 * generated one.
 */
package com.cysarel.renlavio.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "forfaits")
data class ForfaitEntity(
    @PrimaryKey val id: String,
    val operatorId: String,
    val label: String,
    val priceMga: Int,
    val ussdValue: String,
    val active: Boolean,
    val updatedAt: Long,
    val groupName: String?
)
