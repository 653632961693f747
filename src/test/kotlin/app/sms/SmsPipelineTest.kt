/*
 * Tests the SMS pipeline from broadcast to database, with SmsTestApp as the application. Each test
 * seeds MVola, optionally adds a pending USSD dial, and sends an SMS_RECEIVED intent built with
 * deliverPdu. It then waits until the journal has one more non-INFO entry. The assertions cover
 * the transaction parsed from the SMS, the pending operations queued for sync and the balance
 * snapshots. They also cover a bonus SMS completing a transaction, duplicate references, the
 * bundled operator pack, and senders that match no operator.
 */
package app.sms

import android.content.Intent
import android.provider.Telephony
import androidx.test.core.app.ApplicationProvider
import app.operators.OperatorPackImporter
import app.prefs.AppPreferences
import com.cysarel.renlavio.data.pack.OperatorPack
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import model.OperationType
import model.PendingOpType
import model.SmsLogLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SmsTestApp::class)
class SmsPipelineTest {
    private val app: SmsTestApp = ApplicationProvider.getApplicationContext()
    private val db get() = app.db

    @Before
    fun setUp() = runBlocking { db.operatorDao().upsertAll(listOf(mvola)) }

    @After
    fun tearDown() = db.close()

    /**
     * Reads the first column of the first row, which suits COUNT(*) queries.
     */
    private fun count(sql: String) = db.query(sql, null).use { it.moveToFirst(); it.getInt(0) }

    /**
     * Records a dial as if just made, valid for 10 minutes (600_000 ms); an SMS is matched against
     * such a row while it is active.
     */
    private fun pending(operatorId: String = "mvola", type: OperationType = OperationType.DEPOT, numero: String = "0341234567",
                        montant: String = "10 000") = runBlocking {
        val now = System.currentTimeMillis()
        db.ussdPendingDao().insert(UssdPendingEntity(
            operatorId = operatorId, type = type, numeroClient = numero, montantSaisi = montant,
            forfaitLabel = null, ussdCode = "", simSlot = 0, startedAt = now, expiresAt = now + 600_000,
        ))
    }

    /** Delivers [body] from [sender] as the phone does, and waits for the outcome in the journal. */
    private fun receive(sender: String, body: String) {
        // Each processed SMS adds one journal entry above INFO. Counting those before the
        // broadcast lets the wait end on this SMS's outcome rather than on an earlier one.
        val outcomes = "SELECT COUNT(*) FROM sms_log WHERE level != 'INFO'"
        val logged = count(outcomes)
        val intent = Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            .putExtra("pdus", arrayOf<Any>(deliverPdu(sender, body))).putExtra("format", "3gpp")
        // Reaches the app's receiver through the ordinary broadcast path rather than a direct call
        // to the processor.
        app.sendBroadcast(intent)
        awaitUntil { count(outcomes) > logged }
    }

    @Test
    fun operatorSmsBecomesOneTransactionItsBonusAndBalances() = runBlocking {
        // The body has a line break and a doubled space where the DEPOT pattern has ". Solde: "
        // with single spaces. The assertions below expect it to be parsed anyway.
        val depot = "Depot de 10 000 Ar vers 0341234567. Frais: 200 Ar.\nSolde:  150 000 Ar. Ref: AB12CD"
        pending()
        receive("MVola", depot)

        val tx = db.transactionDao().findByReference("mvola", "AB12CD")!!
        // Amounts with spaces, "10 000" and "150 000", are read as 10_000 and 150_000; the
        // commission stays null because this SMS has none.
        assertEquals(listOf(10_000, 200, 150_000, null), listOf(tx.montant, tx.frais, tx.solde, tx.commission))
        assertEquals(OperationType.DEPOT to "0341234567", tx.type to tx.numeroClient)
        // The matched dial is consumed, so no pending USSD row stays active.
        assertEquals(0, db.ussdPendingDao().getActive(System.currentTimeMillis()).size)
        // One transaction queues two operations in this order: record the transaction, then sync
        // the balance snapshot.
        assertEquals(listOf(PendingOpType.RECORD_TX, PendingOpType.SYNC_BALANCE_SNAPSHOT), db.pendingOpDao().getPending().map { it.type })
        // The SMS's balance also becomes the operator's latest snapshot.
        assertEquals(150_000, db.operatorBalanceSnapshotDao().latest("mvola")!!.balance)
        assertEquals(SmsLogLevel.OK, lastLog().level)

        // No commission in the SMS: the bonus SMS that follows gives it.
        assertEquals(1, db.bonusPendingDao().countActive(System.currentTimeMillis()))
        receive("MVola", "Commission de 50 Ar Ref: AB12CD")
        // The commission SMS is matched to the transaction through reference AB12CD and fills in
        // its commission of 50.
        assertEquals(50, db.transactionDao().getById(tx.id)!!.commission)
        assertEquals(PendingOpType.APPLY_BONUS, db.pendingOpDao().getPending().last().type)

        // Dialled again, the same SMS delivered twice records nothing more.
        pending()
        receive("MVola", depot)
        // A second dial is open, yet the repeated reference AB12CD adds no transaction, and the
        // journal says why with a WARN.
        assertEquals(1, count("SELECT COUNT(*) FROM transactions"))
        assertEquals(SmsLogLevel.WARN to "R\u00e9f\u00e9rence SMS d\u00e9j\u00e0 utilis\u00e9e.", lastLog().let { it.level to it.message })

        // Matches the balancePattern "solde MVola est de … Ar" with no dial pending, giving a
        // snapshot of 250000 from the SMS source.
        receive("MVola", "Votre solde MVola est de 250 000 Ar.")
        val snapshot = db.operatorBalanceSnapshotDao().latest("mvola")!!
        assertEquals(250_000 to "SMS", snapshot.balance to snapshot.source)
        assertEquals(PendingOpType.SYNC_BALANCE_SNAPSHOT, db.pendingOpDao().getPending().last().type)
    }

    @Test
    fun theBundledPackReadsABalanceSmsAndACreditPurchase() = runBlocking {
        // Reads the operator pack shipped in the app's assets and imports it, replacing the
        // fixture's patterns with the pack's own.
        val pack = Json.decodeFromString(OperatorPack.serializer(), app.assets.open("operators_pack.json").reader().use { it.readText() })
        OperatorPackImporter(app, db.operatorDao(), AppPreferences(app), Json).importPack(pack)
        // This balance format is not the fixture's, so it is parsed only with the imported pack's
        // patterns.
        receive("MVola", "Solde: 312 000 Ar. Ref: BAL1")
        assertEquals(312_000 to "SMS", db.operatorBalanceSnapshotDao().latest("mvola")!!.let { it.balance to it.source })

        // The dial's amount is "3000" without a space, while the SMS writes "3 000"; both must
        // give 3000.
        pending("orange_money", OperationType.ACHAT_CREDIT, "0321112233", "3000")
        // The reference "OC.77" contains a dot, and the sender is "OrangeMoney".
        receive("OrangeMoney", "Achat de credit 3 000 Ar pour 0321112233. Solde: 37 000 Ar. Ref: OC.77")
        val tx = db.transactionDao().findByReference("orange_money", "OC.77")!!
        assertEquals(listOf(OperationType.ACHAT_CREDIT, 3_000, 37_000), listOf(tx.type, tx.montant, tx.solde))
    }

    @Test
    fun smsFromAnotherSenderIsOnlyJournaled() = runBlocking {
        pending()
        // The body would match the MVola DEPOT pattern, but the sender "Airtel" matches none of
        // MVola's sender fragments.
        receive("Airtel", "Depot de 10 000 Ar vers 0341234567. Frais: 200 Ar. Solde: 150 000 Ar. Ref: ZZ99")
        assertEquals(0, count("SELECT COUNT(*) FROM transactions"))
        // The dial stays pending, so a later SMS from the right sender can still match it.
        assertEquals(1, db.ussdPendingDao().getActive(System.currentTimeMillis()).size)
        assertEquals(SmsLogLevel.WARN, lastLog().level)
    }

    private fun lastLog() = db.query("SELECT level, message FROM sms_log ORDER BY id DESC LIMIT 1", null).use {
        it.moveToFirst()
        // The properties are read while the cursor is open, in the object's initializers, so they
        // stay valid after use closes the cursor.
        object { val level = SmsLogLevel.valueOf(it.getString(0)); val message: String = it.getString(1) }
    }
}
