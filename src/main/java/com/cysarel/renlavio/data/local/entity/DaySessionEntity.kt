/*
 * Room entity holding one session row per day, where the unique index on dayKey allows at most one
 * row for any day key.
 */
package com.cysarel.renlavio.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Records a day's caisse session with its opening and closing balances.
 */
@Entity(
    tableName = "day_sessions",
    indices = [Index(value = ["dayKey"], unique = true)]
)
/**
 * The closing fields are nullable, so an open session can be saved before its end balances are
 * known.
 */
data class DaySessionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val dayKey: String,
    val openedAt: Long,
    val closedAt: Long?,
    val startCash: Int,
    val startMvola: Int,
    val startAirtel: Int,
    val startOrange: Int,
    val endCash: Int?,
    val endMvola: Int?,
    val endAirtel: Int?,
    val endOrange: Int?,
    val note: String?
)
