/*
 * Fills the SMS journal past its cap, then checks what trimming keeps and what the journal
 * screen's flow shows: a capped number of rows, newest first.
 */
package com.cysarel.renlavio.data

import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.SmsLogLevel
import org.junit.Assert.assertEquals
import org.junit.Test

class SmsLogDaoTest : DatabaseTest() {
    @Test
    fun journalShowsNewestFirstAndTrimKeepsNewestThousand() = runBlocking {
        val dao = db.smsLogDao()
        // The timestamps run from 1 to 1005, matching the message numbers, so ts and message order
        // agree.
        for (i in 1..1005) {
            dao.insert(SmsLogEntity(level = SmsLogLevel.OK, message = "m$i", sender = null, body = null, timestamp = i.toLong()))
        }
        // Trimming keeps the newest 1000 rows by timestamp, so it deletes ts 1 to 5.
        dao.trimOld()
        assertEquals(1000, count("sms_log"))
        val shown = dao.observeRecent().first()
        // The flow caps the list at 500, newest first: m1005 down to m506.
        assertEquals(500, shown.size)
        assertEquals("m1005", shown.first().message)
        assertEquals(SmsLogLevel.OK, shown.first().level)
        assertEquals("m506", shown.last().message)
        assertEquals(0, db.query("SELECT * FROM sms_log WHERE ts <= 5", null).use { it.count })
    }
}
