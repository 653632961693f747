/*
 * Drives OperatorSync through a real GraphQL client against a running StandInServer, using the
 * test database that DatabaseTest provides. The fields form one chain. The server starts first,
 * and its endpoint URL goes into the preferences. The client is built on those preferences. The
 * sync is built lazily, so the DAOs are read from db on first use inside a test. Each test queues
 * work through queueTransaction, runs a pass, then checks the op queue, the transaction's sync
 * state, what the server received and the sync values saved in the preferences.
 */
package app.sync

import androidx.test.core.app.ApplicationProvider
import app.device.DeviceRegistrar
import app.operators.OperatorPackImporter
import app.prefs.AppPreferences
import com.cysarel.renlavio.data.DatabaseTest
import com.cysarel.renlavio.data.local.entity.PendingOpEntity
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import model.PendingOpStatus
import model.OperationType
import model.PendingOpType
import model.SyncState
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import server.StandInServer

/** The queued-operation pass and the operator pack, as the start-up work runs them against the stand-in server. */
class OperatorSyncTest : DatabaseTest() {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val server = StandInServer().start()
    /**
     * The endpoint must be in the preferences before the client sends anything, since the client
     * is handed these same preferences; apply() updates the in-memory value at once.
     */
    private val prefs = AppPreferences(context).also { it.prefs.edit().putString(AppPreferences.KEY_ENDPOINT, server.endpointUrl).apply() }
    private val client = RenlavioGraphQlClient(prefs, OkHttpClient(), Json)
    private val sync by lazy {
        OperatorSync(db.transactionDao(), db.operatorDao(), db.feeConfigDao(), db.pendingOpDao(),
            OperatorPackImporter(context, db.operatorDao(), prefs, Json), client, prefs, Json)
    }

    /**
     * Each test instance starts its own server in the field initializer, so every test closes it
     * here.
     */
    @After fun stop() = server.close()

    /** A transaction recorded from its SMS: the row, and its RECORD_TX op naming it by txId. */
    private suspend fun queueTransaction(amount: Int): Long {
        // The row's id returned by insert is written into the op's payload as txId, and the tests
        // use the same id to read the row's sync status back.
        val txId = db.transactionDao().insert(TransactionEntity(operatorId = "mvola", operatorName = "MVola", type = OperationType.DEPOT,
            numeroClient = null, montantSaisi = amount, montant = amount, frais = null, commission = null, solde = null,
            reference = "R$amount", smsBodyRaw = null, smsSender = null, forfaitLabel = null, createdAt = 1, updatedAt = 1))
        // The amount fills both montant and the reference, so queueTransaction(20_000) yields
        // reference R20000 in both the row and the op.
        db.pendingOpDao().insert(PendingOpEntity(PendingOpType.RECORD_TX,
            """{"txId":$txId,"operatorId":"mvola","type":"DEPOT","montant":$amount,"reference":"R$amount","createdAt":1700000000000}""", 1, 1))
        return txId
    }

    @Test fun aTransactionRecordedOfflineIsSentOnceTheServerAnswers() = runBlocking {
        // Registration comes first, so a device JWT and code exist before any push is tried.
        DeviceRegistrar(client, prefs).register()
        assertNotNull(prefs.getDeviceJwt())
        assertNotNull(prefs.prefs.getString("renlavio_code", null))
        val txId = queueTransaction(20_000)

        // With the server answering 503, the pass answers Retry, marks the op FAILED with one
        // attempt and leaves the transaction RECORDED.
        server.outage = 503
        assertEquals(SyncResult.Retry, sync.pushChanges())
        val failed = db.pendingOpDao().getPending().single()
        assertEquals(PendingOpStatus.FAILED to 1, failed.status to failed.attempts)
        assertEquals(SyncState.RECORDED, db.transactionDao().getById(txId)!!.status)

        // With the outage cleared, the FAILED op is still returned as pending and is sent again;
        // on success its row is deleted, last_sync_at is set and the transaction turns PUSHED.
        server.outage = null
        assertEquals(SyncResult.Ok, sync.pushChanges())
        assertEquals(listOf(20_000), server.transactions.map { it.second.montant })
        assertTrue(db.pendingOpDao().getPending().isEmpty())
        assertEquals(0, count("pending_ops"))
        assertTrue(prefs.prefs.getLong("last_sync_at", 0) > 0)
        assertEquals(SyncState.PUSHED, db.transactionDao().getById(txId)!!.status)
    }

    @Test fun anExpiredTokenStopsThePass() = runBlocking {
        DeviceRegistrar(client, prefs).register()
        queueTransaction(1_000)
        queueTransaction(2_000)
        // Expired tokens make the server answer 401. The pass then stops at the first op: that op
        // is FAILED with one attempt, the other stays QUEUED and untried, and the text HTTP 401 is
        // saved.
        server.expireTokens()

        assertEquals(SyncResult.Failed, sync.syncPendingOps())
        // Destructuring needs at least two pending ops, so both must still be queued after the
        // failed pass.
        val (first, second) = db.pendingOpDao().getPending()
        assertEquals(PendingOpStatus.FAILED to 1, first.status to first.attempts)
        assertEquals(PendingOpStatus.QUEUED to 0, second.status to second.attempts)
        assertEquals("HTTP 401", prefs.prefs.getString("last_sync_err", null))
        assertTrue(server.transactions.isEmpty())
    }

    /**
     * On an empty database, initialize imports the three bundled operators and records
     * pack_version 2; a second call on the same database answers false.
     */
    @Test fun aFreshDatabaseGetsTheBundledOperators() = runBlocking {
        assertTrue(sync.initialize(context))
        assertEquals(listOf("airtel_money", "mvola", "orange_money"), db.operatorDao().getAll().map { it.operatorId }.sorted())
        assertEquals(2, prefs.prefs.getInt("pack_version", 0))
        assertFalse(sync.initialize(context))
    }
}
