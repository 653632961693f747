/*
 * Checks the sums, counts and lookups behind day closing, analytics and the recent list. The sums
 * are filtered by operator, type and a time window. Each test inserts rows with chosen createdAt
 * values and amounts, so every expected total can be traced by hand from the inserts.
 */
package com.cysarel.renlavio.data

import com.cysarel.renlavio.data.local.entity.TransactionEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.OperationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TransactionDaoTest : DatabaseTest() {
    /**
     * The raw SMS body is "body " followed by the amount, which is what findBySmsBody matches on
     * below.
     */
    private fun tx(op: String, type: OperationType, montant: Int, at: Long, frais: Int? = null, commission: Int? = null, reference: String? = null) =
        TransactionEntity(
            operatorId = op, operatorName = op, type = type, numeroClient = "0340000000", montantSaisi = montant,
            montant = montant, frais = frais, commission = commission, solde = null, reference = reference,
            smsBodyRaw = "body $montant", smsSender = "MVola", forfaitLabel = null, createdAt = at, updatedAt = at,
        )

    @Test
    fun dayCloseAndAnalyticsSumsCoverOneOperatorTypeAndWindow() = runBlocking {
        val dao = db.transactionDao()
        dao.insert(tx("mvola", OperationType.DEPOT, 10_000, 100, frais = 200, commission = 50))
        dao.insert(tx("mvola", OperationType.DEPOT, 5_000, 199, commission = 25))
        dao.insert(tx("mvola", OperationType.RETRAIT, 7_000, 150, frais = 300))
        dao.insert(tx("mvola", OperationType.DEPOT, 1_000, 200)) // at the window's end: excluded
        dao.insert(tx("airtel_money", OperationType.DEPOT, 9_000, 150, commission = 99))

        // The window includes its start and excludes its end: deposits at 100 and 199 give 10_000
        // + 5_000. The deposit at 200 and the other operator's deposit are not counted.
        assertEquals(15_000L, dao.sumAmount("mvola", "DEPOT", 100, 200))
        assertEquals(7_000L, dao.sum("mvola", OperationType.RETRAIT.name, 100, 200))
        // A type with no rows sums to 0, not null.
        assertEquals(0L, dao.sum("mvola", "ACHAT_CREDIT", 100, 200))
        // Rows with a null commission add nothing: 50 + 25 = 75 for this operator in the window.
        assertEquals(75L, dao.sumCommission("mvola", 100, 200))
        // Fees are summed over all types: 200 from the deposit and 300 from the withdrawal.
        assertEquals(500L, dao.sumFees("mvola", 100, 200))
        // Three rows fall in [100, 200) for this operator; the one at 200 is excluded.
        assertEquals(3, dao.countTransactions("mvola", 100, 200))
        assertEquals(0L, dao.sumFees("orange_money", 0, Long.MAX_VALUE))
    }

    @Test
    fun recentListLookupsAndBonusUpdate() = runBlocking {
        val dao = db.transactionDao()
        val first = dao.insert(tx("mvola", OperationType.RETRAIT, 1_000, 10, reference = "R1"))
        dao.insert(tx("mvola", OperationType.DEPOT, 2_000, 20))
        dao.insert(tx("mvola", OperationType.ACHAT_OFFRE, 3_000, 30))

        // The two newest by createdAt come first, and the oldest is cut off by the limit of 2.
        assertEquals(listOf(3_000, 2_000), dao.observeRecent(2).first().map { it.montant })
        assertEquals(first, dao.findByReference("mvola", "R1")!!.id)
        // A reference is looked up per operator, so the same reference under another operator
        // finds nothing.
        assertNull(dao.findByReference("airtel_money", "R1"))
        assertEquals(OperationType.DEPOT, dao.findBySmsBody("mvola", "MVola", "body 2000")!!.type)

        val stored = dao.getById(first)!!
        // update replaces the stored row, and the commission sum sees the new 40 immediately.
        dao.update(stored.copy(commission = 40, updatedAt = 99))
        assertEquals(40, dao.getById(first)!!.commission)
        assertEquals(40L, dao.sumCommission("mvola", 0, 100))
    }
}
