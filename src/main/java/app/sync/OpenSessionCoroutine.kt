package app.sync

import com.cysarel.renlavio.data.local.entity.DaySessionEntity
import java.util.Date

// ══════════════════════════════════════════════
// Operations
//
// A day-session is tied to the calendar day.
// Only one session can be open at a time, and only one per calendar day:
//   - no session active + no prior session today  → [openSession] creates it.
//   - no session active + one already closed today → nothing is created; the
//     caller is told the day is already closed.
// ══════════════════════════════════════════════

/**
 * Opens the current calendar day's session. Safe to call repeatedly:
 * no-ops if a session is already open or today's session was already closed.
 */
suspend fun openSession(
    repository: DaySessionRepository,
    cash: Int,
    mvola: Int,
    airtel: Int,
    orange: Int,
): OpenResult {
    // 1) An open session always wins — nothing new is created.
    repository.daySessionDao.getOpenSession()?.let { return AlreadyOpen(it) }

    // One timestamp feeds both the day key and openedAt, so the two always agree.
    val now = System.currentTimeMillis()
    val todayKey = DaySessionRepository.dayKeyFormat.format(Date(now))

    // 2) A session tied to today already exists (open or closed):
    //    - open   (closedAt == null) → already open.
    //    - closed (closedAt != null) → already closed.
    //    No new session is created.
    repository.daySessionDao.getByDayKey(todayKey)?.let { existing ->
        return if (existing.closedAt == null) AlreadyOpen(existing)
        else AlreadyClosed(existing)
    }

    // 3) First opening of the calendar day → create a fresh session.
    //    If the insert is ignored (-1), today's existing session is reported instead.
    val entity = DaySessionEntity(
        id = 0L,
        dayKey = todayKey,
        openedAt = now,
        closedAt = null,
        startCash = cash,
        startMvola = mvola,
        startAirtel = airtel,
        startOrange = orange,
        endCash = null,
        endMvola = null,
        endAirtel = null,
        endOrange = null,
        note = null,
    )
    val rowId = repository.daySessionDao.insert(entity)
    if (rowId == -1L) {
        // Today's row is read back here because the ignored insert created nothing of its own.
        val existing = repository.daySessionDao.getByDayKey(todayKey)
            ?: error("Day-session insert was ignored but no session exists for $todayKey")
        return if (existing.closedAt == null) AlreadyOpen(existing) else AlreadyClosed(existing)
    }
    // The entity was built with id 0; the returned copy carries the row id the insert assigned.
    return Opened(entity.copy(id = rowId))
}
