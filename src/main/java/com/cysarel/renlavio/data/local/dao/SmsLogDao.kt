/*
 * Append-only journal of SMS handling, capped by trimOld; observeRecent shows the newest 500 rows,
 * half of what trimOld keeps.
 */
package com.cysarel.renlavio.data.local.dao

import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import kotlinx.coroutines.flow.Flow

/** The SMS processing journal (sms_log); implemented by app.dao.SmsLogDaoImpl. */
interface SmsLogDao {
    suspend fun insert(entity: SmsLogEntity): Long

    /** Keeps the newest 1000 rows. */
    suspend fun trimOld()

    /** The newest 500 rows, newest first. */
    fun observeRecent(): Flow<List<SmsLogEntity>>
}
