/*
 * Boots the whole app under Robolectric against a StandInServer and checks the work it does
 * without user input. That work covers device registration and operator import at start-up,
 * push-delivered link requests, release banners, the location prompt, and SMS that turn a pending
 * USSD operation into a transaction pushed to the server. The backend rule runs before the empty
 * compose rule, so the server and the endpoint setting exist before anything launches. launch()
 * runs the androidx.startup provider before opening the launcher activity. Much of the app's work
 * runs on the main looper, so the waits go through idleUntil, which idles that looper between
 * checks.
 */
package com.cysarel.renlavio

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.content.Intent
import android.location.Location
import android.provider.Telephony
import app.dial.UssdDialTest
import app.sms.deliverPdu
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity
import model.OperationType
import android.location.LocationManager
import androidx.test.core.app.ActivityScenario
import com.cysarel.renlavio.data.remote.GraphQlDtos
import com.cysarel.renlavio.data.remote.GraphQlDtos.AppReleaseWire
import com.cysarel.renlavio.ui.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** What the app does by itself once started, against the stand-in server: link requests, update offers, the sync pass. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    /** Before the app's first frame: the stand-in server runs and the endpoint setting points at it. */
    @get:Rule(order = 0)
    val backend = object : ExternalResource() {
        override fun before() = start()
        override fun after() = stop()
    }

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication() as RenlavioApp
    private val server = StandInServer()

    fun start() {
        server.start()
        // commit() stores the endpoint and the onboarding flag synchronously, before the app first
        // reads them.
        app.component.prefs().prefs.edit().putString("endpoint_url", server.endpointUrl).putBoolean("onboarding_done", true).commit()
        // granted, so the permission prompt stays away
        shadowOf(app).grantPermissions("android.permission.RECEIVE_SMS", "android.permission.READ_SMS",
            "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE")
    }

    fun stop() {
        // Reset so a later test sees the push client as not started and starts its loop itself.
        app.pushClient.started = false
        server.close()
    }

    private fun launch(): ActivityScenario<MainActivity> {
        // The provider runs the app's androidx.startup initializers, which start its background
        // work, before the launcher activity opens.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.cysarel.renlavio.androidx-startup")
        return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * Registers through the app's own registrar and returns the code it saved; the !! fails the
     * test if no code was stored.
     */
    private fun registered(): String = runBlocking { app.deviceRegistrar.register() }.let { app.component.prefs().prefs.getString("renlavio_code", null)!! }

    /**
     * Version 1.9, code 9; mandatory alone decides between the dismissible banner and the blocking
     * screen.
     */
    private fun release(mandatory: Boolean) =
        AppReleaseWire("r9", "1.9", 9, 0, "https://example.invalid/app.apk", "Corrections", mandatory, "2024-05-02")

    @Test fun aPushedLinkRequestShowsTheDialogAndAccepterAnswersIt() {
        val code = registered()
        // the push client as the start-up work starts it
        val push = app.pushClient
        // The loop is started only when start-up has not already started it, and started is set
        // first so it is not launched twice.
        if (!push.started) { push.started = true; push.scope.launch { push.connectLoop() } }
        launch().use {
            // the start-up work may have started the client before the device was registered: it looks again every 10 s
            runBlocking { withTimeout(20_000) { while (server.push(code, kotlinx.serialization.json.JsonObject(emptyMap())) == 0) delay(50) } }
            // an account linked before, which the dialog says loses its access
            server.linkedAccounts += code to GraphQlDtos.LinkedAccountWire("acc-0", "ancien@example.invalid", "2024-05-01")
            // The link request is delivered over the push connection confirmed just above.
            server.requestLink(code, "gerant@example.invalid")
            rule.waitUntilExactlyOneExists(hasText("Nouvelle demande d'accès"), 10_000)
            rule.onNodeWithText("gerant@example.invalid").assertExists()
            rule.onNodeWithText(code).assertExists()
            rule.onNodeWithText("(ancien@example.invalid)", substring = true).assertExists()
            rule.onNodeWithText("Accepter").performClick()
            // Pressing Accepter must reach the server: the single link request turns ACCEPTED, and
            // then the dialog closes.
            rule.waitUntil(10_000) { server.linkRequests.single().status == "ACCEPTED" }
            rule.waitUntilDoesNotExist(hasText("Nouvelle demande d'accès"), 10_000)
        }
    }

    @Test fun aNewerReleaseShowsTheBannerAndAMandatoryOneTheBlockingScreen() {
        registered()
        launch().use {
            server.publishRelease(release(mandatory = false))
            // check() is called directly instead of waiting for its schedule; the release that is
            // not mandatory brings up a banner.
            runBlocking { app.updateChecker.check() }
            rule.waitUntilExactlyOneExists(hasText("Mise à jour v1.9 disponible"), 5_000)
            // Plus tard dismisses the banner.
            rule.onNodeWithText("Plus tard").performClick()
            rule.waitUntilDoesNotExist(hasText("Mise à jour v1.9 disponible"), 5_000)

            // The same version, now mandatory, shows the blocking screen on the next check.
            server.publishRelease(release(mandatory = true))
            runBlocking { app.updateChecker.check() }
            rule.waitUntilExactlyOneExists(hasText("Mise à jour obligatoire"), 5_000)
        }
    }

    @Test fun theStartUpWorkRegistersTheDeviceAndImportsTheOperators() {
        // The test neither launches nor registers anything, so these waits only pass once the
        // app's own start-up work has stored a JWT and a code and imported operators.
        idleUntil { app.component.prefs().getDeviceJwt() != null }
        assertNotNull(app.component.prefs().prefs.getString("renlavio_code", null))
        idleUntil { runBlocking { app.component.database().operatorDao().getAll() }.isNotEmpty() }
    }

    @Test fun anOnboardedDeviceWithoutLocationIsAskedForItOnceAndTheFixIsSaved() {
        launch().use {
            // An onboarded device without the location permission shows this prompt on launch.
            rule.waitUntilExactlyOneExists(hasText("Autoriser la localisation"), 5_000)
            // granted in the system dialog
            shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            val manager = shadowOf(app.getSystemService(LocationManager::class.java))
            manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            rule.onNodeWithText("Autoriser la localisation").performClick()
            // The fix's time is the value loc_captured_at must hold once the fix is saved.
            val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = -18.91; longitude = 47.52; accuracy = 12f; time = 1_700_000_000_000 }
            // The fix is fed again on every poll until the saved capture time equals fix.time.
            idleUntil { manager.simulateLocation(fix); app.component.prefs().prefs.getLong("loc_captured_at", 0) == fix.time }
            rule.waitUntilDoesNotExist(hasText("Autoriser la localisation"), 5_000)
        }
    }

    @Test fun theSmsPermissionsGrantedFromThePromptFindThePendingWithdrawalInTheInbox() {
        val sms = arrayOf("android.permission.RECEIVE_SMS", "android.permission.READ_SMS")
        // Denied before launch, so the SMS prompt with its Autoriser button shows.
        shadowOf(app).denyPermissions(*sms)
        val db = app.component.database()
        // The test waits until start-up has imported operators before it sets up the pending
        // withdrawal.
        idleUntil { runBlocking { db.operatorDao().getAll() }.isNotEmpty() }
        val now = System.currentTimeMillis()
        runBlocking {
            // A pending withdrawal of 20000 to 0331112233, open for ten minutes (600000 ms from
            // now).
            db.ussdPendingDao().insert(UssdPendingEntity(operatorId = "mvola", type = OperationType.RETRAIT, numeroClient = "0331112233",
                montantSaisi = "20000", forfaitLabel = null, ussdCode = "#111*1*2*0331112233*1*20000#", simSlot = 0, startedAt = now, expiresAt = now + 600_000))
        }
        // One inbox SMS, a minute old, whose amount, number and reference RT77 correspond to the
        // pending withdrawal.
        UssdDialTest.Inbox.rows = listOf(Triple("MVola", "20 000 Ar re\u00e7u de 0331112233. Solde: 130 000 Ar. Ref: RT77", now - 60_000))
        // Registered under the sms authority, so SMS queries the app makes are answered by
        // UssdDialTest.Inbox.
        Robolectric.setupContentProvider(UssdDialTest.Inbox::class.java, "sms")
        launch().use {
            shadowOf(app).grantPermissions(*sms) // answered in the system dialog
            rule.onNodeWithText("Autoriser").performClick()
            // Granting the permissions and pressing Autoriser must lead the app to the inbox SMS
            // and to a recorded transaction with reference RT77.
            idleUntil { runBlocking { db.transactionDao().findByReference("mvola", "RT77") } != null }
        }
    }

    /** The app's background work runs from the main thread: let its looper run while waiting. */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 10 s; check then throws IllegalStateException with the message timed out.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Runs every task queued on the main looper, then sleeps 20 ms so work on other
            // threads can move on.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test fun anOperatorSmsBecomesATransactionThatReachesTheServerUnasked() {
        registered()
        val db = app.component.database()
        idleUntil { runBlocking { db.operatorDao().getAll() }.isNotEmpty() } // the bundled pack, MVola's patterns
        val now = System.currentTimeMillis()
        runBlocking {
            db.ussdPendingDao().insert(UssdPendingEntity(operatorId = "mvola", type = OperationType.DEPOT, numeroClient = "0341234567",
                montantSaisi = "10000", forfaitLabel = null, ussdCode = "#111*1*3*0341234567*10000#", simSlot = 0, startedAt = now, expiresAt = now + 600_000))
        }
        // An SMS_RECEIVED broadcast in 3gpp format carrying one PDU built by deliverPdu from the
        // sender and body, as the system hands an SMS to receivers.
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("format", "3gpp").putExtra("pdus",
            arrayOf<Any>(deliverPdu("MVola", "10 000 Ar envoye au 0341234567. Frais: 200 Ar. Solde: 150 000 Ar. Ref: AB12CD"))))
        // The wait ends only when the server holds a transaction, with no sync called by the test.
        idleUntil { server.transactions.isNotEmpty() }
        val tx = runBlocking { db.transactionDao().findByReference("mvola", "AB12CD") }!!
        // The amount 10000, fees 200 and balance 150000 are all read from the SMS text.
        assertEquals(listOf(10_000, 200, 150_000), listOf(tx.montant, tx.frais, tx.solde))
        assertEquals(10_000, server.transactions.single().second.montant)
    }
}
