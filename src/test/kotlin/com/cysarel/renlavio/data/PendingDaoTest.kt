/*
 * Covers the three waiting tables: bonus windows, USSD dials awaiting their transaction, and the
 * outgoing operation queue. For the first two, a row counts as active only before its expiry and
 * until it is marked consumed. For the queue, every row that is not DONE is still to be sent, and
 * purging removes only DONE rows.
 */
package com.cysarel.renlavio.data

import com.cysarel.renlavio.data.local.entity.BonusPendingEntity
import com.cysarel.renlavio.data.local.entity.PendingOpEntity
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity
import kotlinx.coroutines.runBlocking
import model.OperationType
import model.PendingOpStatus
import model.PendingOpType
import org.junit.Assert.assertEquals
import org.junit.Test

class PendingDaoTest : DatabaseTest() {
    @Test
    fun bonusWaitsUntilExpiryOrConsumption() = runBlocking {
        val dao = db.bonusPendingDao()
        fun bonus(tx: Long, expiresAt: Long) = BonusPendingEntity(
            transactionId = tx, operatorId = "mvola", typeName = "DEPOT", baseMontant = 1_000, reference = null,
            startedAt = 0, expiresAt = expiresAt, consumedAt = null,
        )
        // With now = 200, the third bonus (expiresAt 100) is already expired, so only the two that
        // expire at 500 are active.
        val a = dao.insert(bonus(1, 500))
        val b = dao.insert(bonus(2, 500))
        dao.insert(bonus(3, 100))
        assertEquals(listOf(1L, 2L), dao.findActive(200).map { it.transactionId })

        // Marking a bonus consumed at 150 takes it out of the active list even though it has not
        // expired.
        dao.markConsumed(a, 150)
        assertEquals(listOf(b), dao.findActive(200).map { it.id })
        assertEquals(1, dao.countActive(200))
        assertEquals(150L, db.query("SELECT consumedAt FROM bonus_pending WHERE id = $a", null).use { it.moveToFirst(); it.getLong(0) })

        // Ids come back ascending, so first() is a. The third bonus got the id a + 2, and it
        // remains after a is deleted.
        dao.delete(dao.findAllIds().first())
        assertEquals(listOf(b, a + 2), dao.findAllIds())
    }

    @Test
    fun ussdDialIsActiveUntilConsumedByItsTransaction() = runBlocking {
        val dao = db.ussdPendingDao()
        val id = dao.insert(UssdPendingEntity(
            operatorId = "mvola", type = OperationType.RETRAIT, numeroClient = "034", montantSaisi = "10 000",
            forfaitLabel = null, ussdCode = "#111#", simSlot = 1, startedAt = 0, expiresAt = 1_000,
        ))
        // At 10 the dial is active, but at exactly expiresAt (1_000) it is not, so the expiry
        // bound is exclusive.
        assertEquals(OperationType.RETRAIT, dao.getActive(10).single().type)
        assertEquals(0, dao.getActive(1_000).size)

        // Consuming a dial records the transaction id that matched it, here 77, and the dial then
        // drops out of getActive.
        dao.markConsumed(id, 77)
        assertEquals(0, dao.getActive(10).size)
        assertEquals(77L, db.query("SELECT consumedTransactionId FROM ussd_pending WHERE id = $id", null).use { it.moveToFirst(); it.getLong(0) })
    }

    @Test
    fun queueSendsAllButDoneAndPurgesDone() = runBlocking {
        val dao = db.pendingOpDao()
        val sent = dao.insert(PendingOpEntity(PendingOpType.RECORD_TX, "{}", 1, 1))
        val failed = dao.insert(PendingOpEntity(PendingOpType.APPLY_BONUS, "{\"bonus\":5}", 2, 2))
        val queued = dao.insert(PendingOpEntity(PendingOpType.SYNC_BALANCE_SNAPSHOT, "{}", 3, 3))

        // The positional arguments are id, status, attempts, lastError and updatedAt, in the order
        // the named call below spells out.
        dao.updateStatus(sent, PendingOpStatus.DONE, 1, null, 10)
        dao.updateStatus(id = failed, status = PendingOpStatus.FAILED, attempts = 1, lastError = "HTTP 503", updatedAt = 11)
        val pending = dao.getPending()
        // Only the DONE row is left out: the FAILED row is still pending and keeps its error and
        // payload for the retry, and rows come in id order.
        assertEquals(listOf(failed, queued), pending.map { it.id })
        assertEquals("HTTP 503", pending[0].lastError)
        assertEquals("{\"bonus\":5}", pending[0].payloadJson)

        // The purge returns how many rows it deleted; only the DONE row goes, so 2 of 3 remain.
        assertEquals(1, dao.purgeCompleted())
        assertEquals(2, count("pending_ops"))
    }
}
