/*
 * Checks that a day session is found by its day key and counts as open only while closedAt is
 * null, whether read through the suspend getters or the open-session flow. It also checks that the
 * day key admits one session per day.
 */
package com.cysarel.renlavio.data

import com.cysarel.renlavio.data.local.entity.DaySessionEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DaySessionDaoTest : DatabaseTest() {
    /**
     * Builds a session that is still open (closedAt and every end balance null), with fixed start
     * balances, so each test varies only the key or a copied field.
     */
    private fun day(key: String) = DaySessionEntity(
        dayKey = key, openedAt = 1_000, closedAt = null, startCash = 50_000, startMvola = 1, startAirtel = 2,
        startOrange = 3, endCash = null, endMvola = null, endAirtel = null, endOrange = null, note = null,
    )

    @Test
    fun openDayIsFoundByDayKeyThenClosed() = runBlocking {
        val dao = db.daySessionDao()
        val id = dao.insert(day("2024-05-02"))
        val open = dao.getByDayKey("2024-05-02")!!
        assertEquals(id, open.id)
        assertEquals(open, dao.getOpenSession())
        assertEquals(open, dao.observeOpenSession().first())

        // Setting closedAt is what ends the session: afterwards both the one-shot lookup and the
        // flow return null, while the row stays reachable by day key.
        dao.update(open.copy(closedAt = 9_000, endCash = 60_000, note = "ok"))
        assertNull(dao.findOpenSession())
        assertNull(dao.observeOpenSession().first())
        val closed = dao.getByDayKey("2024-05-02")!!
        assertEquals(9_000L, closed.closedAt)
        assertEquals(60_000, closed.endCash)
    }

    @Test
    fun secondSessionOfTheSameDayIsIgnored() = runBlocking {
        val dao = db.daySessionDao()
        dao.insert(day("2024-05-02"))
        // A second insert for the same day key returns -1 instead of a row id, and the stored
        // startCash remains 50_000 rather than 7, so the first session is never overwritten.
        assertEquals(-1L, dao.insert(day("2024-05-02").copy(startCash = 7)))
        assertEquals(50_000, dao.getByDayKey("2024-05-02")!!.startCash)
    }
}
