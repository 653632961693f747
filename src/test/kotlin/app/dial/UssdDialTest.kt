/*
 * Tests UssdViewModel directly against the test application's database. It covers previewing and
 * dialling a deposit, refusing to dial without CALL_PHONE or for an unknown operator, and routing
 * a call through the phone account of the chosen SIM. It also covers recording a withdrawal from a
 * matching inbox SMS. Each test starts from setUp's mvola operator and deposit fee row. The nested
 * Inbox provider serves canned SMS rows to the view model's inbox query, and it must be registered
 * under the "sms" authority before dialling.
 */
package app.dial

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.SubscriptionManager
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppPreferences
import app.sms.FeeCalculator
import app.sms.SmsTestApp
import app.sms.awaitUntil
import app.sms.mvola
import com.cysarel.renlavio.data.local.entity.FeeConfigEntity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import model.OperationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = SmsTestApp::class)
class UssdDialTest {
    private val app: SmsTestApp = ApplicationProvider.getApplicationContext()
    private val db get() = app.db
    /**
     * Built lazily on first use inside a test, after setUp has written the operator and fee rows.
     */
    private val vm by lazy {
        UssdViewModel(app, db.operatorDao(), app.ussdSyncHandler(), FeeCalculator(db.feeConfigDao()), AppPreferences(app), Json)
    }

    @Before
    fun setUp() = runBlocking {
        // The fixture mvola operator's deposit template yields codes of the form
        // "#111*1*2*{num}*{montant}#".
        db.operatorDao().upsertAll(listOf(mvola))
        db.feeConfigDao().upsertAll(listOf(FeeConfigEntity(0, "mvola", OperationType.DEPOT, 1_000, 100_000, 200, 50, 0, 50, 1)))
    }

    @After
    fun tearDown() = db.close()

    /**
     * Pending USSD rows still active at the current time.
     */
    private fun active() = runBlocking { db.ussdPendingDao().getActive(System.currentTimeMillis()) }

    @Test
    fun depotPreviewsTheFilledCodeAndItsFeesThenDialsIt() = runBlocking {
        vm.selectOperator("mvola")
        vm.setTransactionType(OperationType.DEPOT)
        // Spaces in the number are dropped, so "034 12 345 67" becomes 0341234567 in the preview.
        vm.updateNum("034 12 345 67")
        awaitUntil { vm.uiState.value.preview == "#111*1*2*0341234567*{montant}#" }
        // Dialling is off while the amount is empty.
        assertFalse(vm.uiState.value.canDial)

        // "10 000" is read as 10000.
        vm.updateMontant("10 000")
        awaitUntil { vm.uiState.value.canDial }
        val state = vm.uiState.value
        assertEquals("#111*1*2*0341234567*10000#", state.preview)
        // The client total is the amount plus the fee: 10 000 + 250 = 10 250.
        assertEquals("Frais pr\u00e9vus : 250 MGA \u00b7 Commission : 50 MGA \u00b7 Total client : 10250 MGA", state.feePreview)

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // dial() takes the state to dial from its argument rather than reading the current
        // uiState.
        vm.dial(app, "mvola", OperationType.DEPOT, state)
        assertEquals("USSD envoy\u00e9. En attente du SMS.", vm.uiState.value.message)
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL to "tel:%23111*1*2*0341234567*10000%23", call.action to call.dataString)
        // A successful dial leaves exactly one pending row holding the filled code.
        assertEquals(listOf("#111*1*2*0341234567*10000#"), active().map { it.ussdCode })
    }

    @Test
    fun withoutCallPermissionNothingIsDialled() = runBlocking {
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE)
        // When the permission is denied, only a message is set: no activity is started and no
        // pending row is written.
        vm.dial(app, "mvola", OperationType.DEPOT, DialUiState(numeroClient = "0341234567", montant = "10000"))
        assertEquals("Permission CALL_PHONE manquante.", vm.uiState.value.message)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0, active().size)
        // An operator id with no row yields the unknown-operator message, even with an empty
        // DialUiState.
        vm.dial(app, "orange_money", OperationType.DEPOT, DialUiState())
        assertEquals("Op\u00e9rateur inconnu.", vm.uiState.value.message)
    }

    @Test
    fun theChosenSimDialsThroughItsOwnPhoneAccount() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        // SIM 1 (slot 0) is subscription 11 and SIM 2 (slot 1) subscription 1, each with its phone account
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(1).buildSubscriptionInfo(),
        )
        // The phone accounts are keyed by subscription id. simSlot 1 maps to subscription 1, so
        // the call must carry the account with id "1", which is accounts[1].
        val accounts = listOf("11", "1").map { PhoneAccountHandle(ComponentName(app, "sim"), it) }
        accounts.forEach { app.getSystemService(TelecomManager::class.java)!!.registerPhoneAccount(PhoneAccount.builder(it, "SIM").setIsEnabled(true).build()) }
        vm.dial(app, "mvola", OperationType.DEPOT, DialUiState(numeroClient = "0341234567", montant = "10000", simSlot = 1))
        val call = shadowOf(app).nextStartedActivity
        assertEquals(accounts[1], call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, PhoneAccountHandle::class.java))
    }

    @Test
    fun withdrawalIsRecordedFromItsSmsInTheInbox() = runBlocking {
        val now = System.currentTimeMillis()
        // One SMS arrived a minute ago and the other an hour ago. Both come from the same client
        // number, with different amounts and references.
        Inbox.rows = listOf(
            Triple("MVola", "Retrait de 20 000 Ar par 0331112233. Solde: 130 000 Ar. Ref: RT77", now - 60_000),
            Triple("MVola", "Retrait de 5 000 Ar par 0331112233. Solde: 135 000 Ar. Ref: RT66", now - 3_600_000),
        )
        // Registers the provider under the "sms" authority, so inbox queries from the view model
        // reach the rows above.
        Robolectric.setupContentProvider(Inbox::class.java, "sms")

        // For a withdrawal, dial() looks in the inbox for a recent SMS matching the amount and the
        // number. Here it finds the 20 000 one and records it as a transaction.
        vm.dial(app, "mvola", OperationType.RETRAIT, DialUiState(numeroClient = "0331112233", montant = "20000"))
        assertEquals("Retrait enregistr\u00e9 depuis le SMS re\u00e7u (commission et solde mis \u00e0 jour).", vm.uiState.value.message)
        // The transaction is stored with the SMS reference RT77, and its balance of 130 000 is
        // taken from the SMS.
        val tx = db.transactionDao().findByReference("mvola", "RT77")!!
        assertEquals(listOf<Any?>(OperationType.RETRAIT, 20_000, 130_000), listOf(tx.type, tx.montant, tx.solde))
        // A withdrawal matched from its SMS leaves no pending row.
        assertEquals(0, active().size)

        // The older SMS is outside the operator's 10-minute window.
        vm.dial(app, "mvola", OperationType.RETRAIT, DialUiState(numeroClient = "0331112233", montant = "5000"))
        // With no matching SMS, the withdrawal stays as one active pending row, and the message
        // says nothing matched.
        assertEquals(OperationType.RETRAIT, active().single().type)
        assertEquals(true, vm.uiState.value.message!!.startsWith("Aucun SMS de retrait correspondant"))
    }

    /** The phone's SMS inbox (content://sms/inbox): address, body, date, filtered on "date > ?" newest first. */
    class Inbox : ContentProvider() {
        companion object {
            /**
             * Shared by every provider instance, so a test sets the rows before registering the
             * provider.
             */
            var rows = listOf<Triple<String, String, Long>>()
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf("address", "body", "date")).apply {
                // args[0] is the lower time bound. Only rows strictly newer than it are returned,
                // newest first, in the columns address, body and date.
                rows.filter { it.third > args!![0].toLong() }.sortedByDescending { it.third }.forEach { addRow(arrayOf(it.first, it.second, it.third)) }
            }

        /**
         * The provider is read-only. Writes and type lookups are no-ops.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
