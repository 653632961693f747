/*
 * Room entity for one SMS log line with its level, where sender and body may be null.
 */
package com.cysarel.renlavio.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import model.SmsLogLevel as LogLevel

/**
 * The timestamp field is stored in the column named ts.
 */
@Entity(tableName = "sms_log")
data class SmsLogEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val level: LogLevel,
    val message: String,
    val sender: String?,
    val body: String?,
    @ColumnInfo(name = "ts") val timestamp: Long
)
