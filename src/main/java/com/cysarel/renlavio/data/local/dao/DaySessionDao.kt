/*
 * Day sessions, at most one per dayKey because of the unique index on day_sessions. A session
 * counts as open until it is closed; insert gives -1 for a day that already has a row, so a caller
 * can test getByDayKey first or check the returned id.
 */
package com.cysarel.renlavio.data.local.dao

import com.cysarel.renlavio.data.local.entity.DaySessionEntity
import kotlinx.coroutines.flow.Flow

/** Day open/close sessions (day_sessions); implemented by app.dao.DaySessionDaoImpl. */
interface DaySessionDao {
    /** The session not yet closed, if any. */
    suspend fun getOpenSession(): DaySessionEntity?

    /** The same query as [getOpenSession]. */
    suspend fun findOpenSession(): DaySessionEntity?

    /** The open session, emitted again whenever day_sessions or transactions change. */
    fun observeOpenSession(): Flow<DaySessionEntity?>

    suspend fun getByDayKey(dayKey: String): DaySessionEntity?

    /** Returns the new row id, or -1 when the day already has a session (the insert is ignored). */
    suspend fun insert(entity: DaySessionEntity): Long

    suspend fun update(entity: DaySessionEntity)
}
