package com.cysarel.renlavio.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import model.LogLevel

/**
 * The id is not generated, so callers must supply a unique one.
 */
@Entity(tableName = "sms_log")
data class SmsLogEntity(
    @PrimaryKey
    val id: Long,
    val level: LogLevel,
    val message: String,
    val sender: String?,
    val body: String?,
    val ts: Long
)
