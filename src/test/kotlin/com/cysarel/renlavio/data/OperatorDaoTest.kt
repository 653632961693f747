/*
 * Reads back operators, forfaits, balance adjustments, fee tiers and balance snapshots in the
 * shapes and orders the screens rely on. Each test works on one DAO from the fresh database that
 * DatabaseTest opens. The tests pin down upsert-versus-insert behaviour, sort orders, the bounds
 * of a fee tier, and how a balance is derived from adjustment rows.
 */
package com.cysarel.renlavio.data

import com.cysarel.renlavio.data.local.entity.FeeConfigEntity
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import com.cysarel.renlavio.data.local.entity.OperatorBalanceAdjustmentEntity
import com.cysarel.renlavio.data.local.entity.OperatorBalanceSnapshotEntity
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.OperationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OperatorDaoTest : DatabaseTest() {
    /**
     * Every column except id and name is fixed, so the operator rows differ only in what the
     * assertions read.
     */
    private fun operator(id: String, name: String) =
        OperatorEntity(id, name, "MVola", 10, "#111#", null, null, "{}", "{}", "{}", 1)

    /**
     * Forfaits all belong to one operator and differ in id, price and the active flag.
     */
    private fun forfait(id: String, price: Int, active: Boolean = true) =
        ForfaitEntity(id, "mvola", "Offre $id", price, "*111*$id#", active, 1, null)

    @Test
    fun operatorsForfaitsAndAdjustmentsAreReadBackAsTheScreensAskThem() = runBlocking {
        val dao = db.operatorDao()
        dao.upsertAll(listOf(operator("mvola", "MVola"), operator("airtel_money", "Airtel")))
        // Upserting an existing id replaces that row's name and adds no third operator.
        dao.upsertAll(listOf(operator("mvola", "MVola 2")))
        // getAll comes back sorted by name, and the flow emits the same list.
        assertEquals(listOf("Airtel", "MVola 2"), dao.getAll().map { it.name })
        assertEquals(dao.getAll(), dao.observeAll().first())
        assertEquals("MVola 2", dao.getOperator("mvola")!!.name)

        dao.upsertForfaits(listOf(forfait("b", 2_000), forfait("a", 1_000), forfait("off", 500, active = false)))
        dao.insertForfait(forfait("c", 3_000))
        // Only active forfaits are returned, ordered by price: a at 1_000, b at 2_000, c at 3_000.
        // The inactive one at 500 is left out even though it is cheapest.
        assertEquals(listOf("a", "b", "c"), dao.getActiveForfaits("mvola").map { it.id })
        // Unlike upsertForfaits, insertForfait fails on an id that already exists.
        assertTrue(runCatching { dao.insertForfait(forfait("c", 9)) }.isFailure)

        dao.insertAdjustment(OperatorBalanceAdjustmentEntity(operatorId = "mvola", amountMga = 5_000, reason = "x", createdAt = 1))
        dao.insertAdjustment(OperatorBalanceAdjustmentEntity(operatorId = "mvola", amountMga = -1_500, reason = null, createdAt = 2))
        // The balance is the sum of the operator's adjustments: 5_000 + (-1_500) = 3_500.
        assertEquals(3_500L, dao.getBalance("mvola"))

        // Adjustments are listed newest first: createdAt 2 (-1_500) comes before createdAt 1
        // (5_000).
        assertEquals(listOf(-1_500, 5_000), dao.getAdjustments("mvola").map { it.amountMga })

        dao.deleteById("b")
        assertEquals(listOf("a", "c"), dao.getActiveForfaits("mvola").map { it.id })
    }

    @Test
    fun feeTiersAreReplacedPerTierAndFoundByAmount() = runBlocking {
        val dao = db.feeConfigDao()
        // Every tier is given id 0. The row count staying at 2 after the second upsert shows that
        // a tier is replaced by matching its operator, type and range, not its id.
        fun tier(min: Int, max: Int, fee: Int) = FeeConfigEntity(0, "mvola", OperationType.RETRAIT, min, max, fee, 0, 0, 0, 1)
        dao.upsertAll(listOf(tier(0, 999, 50), tier(1_000, 4_999, 100)))
        dao.upsertAll(listOf(tier(0, 999, 60), tier(1_000, 4_999, 120)))
        assertEquals(2, count("fee_configs"))
        // Both bounds are inclusive: 1_000 falls in the second tier (now 120), and 999 falls in
        // the first (now 60).
        assertEquals(120, dao.find("mvola", OperationType.RETRAIT, 1_000)!!.feeFlatMga)
        assertEquals(60, dao.find("mvola", OperationType.RETRAIT, 999)!!.feeFlatMga)
        assertNull(dao.find("mvola", OperationType.DEPOT, 1_000))
        // An amount above every max (5_000 > 4_999), or a type with no tiers, finds nothing.
        assertNull(dao.find("mvola", OperationType.RETRAIT, 5_000))
    }

    @Test
    fun latestBalanceSnapshotIsTheLastCaptured() = runBlocking {
        val dao = db.operatorBalanceSnapshotDao()
        dao.insert(OperatorBalanceSnapshotEntity(operatorId = "mvola", balance = 300, source = "SMS", capturedAt = 30))
        dao.insert(OperatorBalanceSnapshotEntity(operatorId = "mvola", balance = 100, source = "SMS_TX", capturedAt = 10))
        // "Latest" goes by capturedAt, not by insertion order: the row captured at 30 wins over
        // one inserted after it but captured at 10.
        assertEquals(300, dao.latest("mvola")!!.balance)
        assertEquals(300, dao.observeLatest("mvola").first()!!.balance)
        assertNull(dao.latest("orange_money"))
    }
}
