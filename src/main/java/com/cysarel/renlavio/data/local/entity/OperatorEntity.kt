/*
 * Room entity storing per-operator settings keyed by operatorId, with sender fragments as one CSV
 * string and templates and patterns as JSON text.
 */
package com.cysarel.renlavio.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "operators")
data class OperatorEntity(
    @PrimaryKey val operatorId: String,
    val name: String,
    val senderFragmentsCsv: String,
    val windowMinutes: Int,
    val ussdPrefix: String?,
    val balanceUssd: String?,
    val balancePattern: String?,
    val ussdTemplatesJson: String,
    val patternsJson: String,
    val patternsBonusJson: String,
    val updatedAt: Long
)
