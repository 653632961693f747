/*
 * Tests the settings route of the app's navigation graph against a StandInServer. Most tests call
 * showSettings, which writes the endpoint, registers the device and composes a NavHost that starts
 * at the settings destination. The tests then act through the UI and read the outcome from
 * preferences, the database or the server's recorded calls. The tests cover the language chip,
 * catalogue sync, accepting and unlinking link requests, feedback with a picture or with no
 * network, and location capture. Waits use the unmerged semantics tree and a 5-second limit.
 */
package app.settings

import java.io.ByteArrayOutputStream
import android.Manifest
import android.location.Location
import android.location.LocationManager
import java.io.ByteArrayInputStream
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import android.net.Uri
import android.graphics.Bitmap
import android.content.Intent
import android.app.Activity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.destinations.NavHostGraph
import app.destinations.SettingsDestination
import app.prefs.AppPreferences
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.data.remote.ForfaitWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.OperatorWire
import com.cysarel.renlavio.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** The app's settings route against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val server = StandInServer().start()
    /**
     * Read through the rule's activity, so it is the application of the activity under test.
     */
    private val app get() = rule.activity.application as RenlavioApp
    /**
     * Resolved through the provider on each access.
     */
    private val prefs get() = app.component.appPreferencesProvider.get()

    @After fun stop() = server.close()

    /** The device registered with the server, and the settings screen shown. */
    private fun showSettings() {
        prefs.prefs.edit().putString(AppPreferences.KEY_ENDPOINT, server.endpointUrl).commit()
        runBlocking { app.component.deviceRegistrarProvider.get().register() }
        rule.activity.setContent {
            val nav = rememberNavController()
            // NavHostGraph(nav) returns a builder function that is applied to this NavHost's
            // graph, so settings is reached through the real routes.
            NavHost(nav, startDestination = SettingsDestination.route) { NavHostGraph(nav)(this) }
        }
    }

    /**
     * Polls the unmerged tree, where a text inside a merged button is still found on its own.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The counterpart of waitFor: passes once no node holds the text, for example after a list
     * entry is removed.
     */
    private fun waitGone(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }

    @Test
    fun theLanguageChipSavesTheLanguage() {
        showSettings()
        rule.onNodeWithText("English").performScrollTo().performClick()
        // saved, and the activity is recreated in it
        assertEquals("en", prefs.prefs.getString("language", null))
    }

    @Test
    fun theSyncButtonLoadsTheCatalogueAndCountsItsForfaits() {
        // The server is given one operator and two forfaits before the screen loads, so the sync
        // has data to fetch.
        server.operators = listOf(OperatorWire("mvola", "MVola", senderFragments = listOf("MVola"), ussdTemplates = mapOf("DEPOT" to "*111#")))
        server.forfaits = listOf(ForfaitWire("f1", "mvola", "Pack 1 Go", 5000, "*111*1#"), ForfaitWire("f2", "mvola", "Pack 5 Go", 20000, "*111*2#"))
        showSettings()
        rule.onNodeWithText("Synchroniser opérateurs & forfaits", useUnmergedTree = true).performScrollTo().performClick()
        // The confirmation counts the forfaits received: two here.
        waitFor("Catalogue synchronisé (2 forfaits).")
        val db = app.component.database()
        // Both forfaits are stored as active for "mvola".
        assertEquals(2, runBlocking { db.operatorDao().getActiveForfaits("mvola").size })
    }

    @Test
    fun anAcceptedLinkRequestLeavesThePendingListAndTheAccountCanBeUnlinked() {
        // The device registers before the screen opens, so its renlavio_code exists and link
        // requests can target it; the !! fails the test if no code was stored.
        prefs.prefs.edit().putString(AppPreferences.KEY_ENDPOINT, server.endpointUrl).commit()
        runBlocking { app.component.deviceRegistrarProvider.get().register() }
        val code = prefs.prefs.getString("renlavio_code", null)!!
        // Two pending link requests are created on the server, so the screen shows two accept
        // buttons.
        server.requestLink(code, "ana@example.com")
        server.requestLink(code, "bo@example.com")
        showSettings()
        waitFor("Accepter")
        // left is the number of accept buttons expected after each click: 1, then 0. The first
        // remaining button is always clicked, and the loop waits for the list to shrink before the
        // next click.
        for (left in 1 downTo 0) {
            rule.onAllNodesWithText("Accepter", useUnmergedTree = true)[0].performScrollTo().performClick()
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Accepter", useUnmergedTree = true).fetchSemanticsNodes().size == left }
        }
        // both linked accounts are listed, and the second one can be unlinked
        waitFor("ana@example.com")
        waitFor("bo@example.com")
        rule.onAllNodesWithText("Délier", useUnmergedTree = true)[1].performScrollTo().performClick()
        waitGone("bo@example.com")
        // linkedAccounts holds pairs whose second part is the account; only ana remains after the
        // unlink.
        assertEquals(listOf("ana@example.com"), server.linkedAccounts.map { it.second.email })
    }

    @Test
    fun aFeedbackSentWithAPictureReachesTheServerAndShowsInTheHistory() {
        showSettings()
        rule.onNodeWithText("Donner un feedback", useUnmergedTree = true).performScrollTo().performClick()
        // The feedback screen's only editable node receives the message.
        rule.onNode(hasSetTextAction()).performTextInput("Le solde Airtel ne bouge pas")
        // the picture the gallery gives back
        val picture = Uri.parse("content://media/picture.png")
        // Encodes a 40 by 30 bitmap as PNG in memory, giving the bytes the picked picture will
        // return.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Opening this URI through the content resolver now yields the PNG bytes.
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(png.toByteArray()))
        rule.onNodeWithText("Joindre une capture", useUnmergedTree = true).performClick()
        val activity = shadowOf(rule.activity)
        // Answers the picker intent that the button started with RESULT_OK and the picture's URI,
        // as a gallery would.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        waitFor("Capture ajoutée ✓")
        rule.onNodeWithText("Envoyer", useUnmergedTree = true).performScrollTo().performClick()
        rule.waitUntil(5_000) { server.feedbacks.isNotEmpty() }
        val sent = server.feedbacks.single().second
        // The server receives the typed message, with the screenshot declared as image/jpeg
        // although the picked file was a PNG.
        assertEquals("Le solde Airtel ne bouge pas" to "image/jpeg", sent.message to sent.screenshotMime)
        // back on the settings, the history lists it
        waitFor("Réglages")
        waitFor("Le solde Airtel ne bouge pas")
    }

    @Test
    fun theLocationButtonAsksForLocationThenSavesTheCapturedPosition() {
        showSettings()
        val button = rule.onNodeWithText("Autoriser la localisation", useUnmergedTree = true).performScrollTo()
        button.performClick()
        // The first click only asks for permissions: fine and coarse location, in that order.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.toList())
        // allowed: one capture, saved for the cash point
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The second click, now with permission and the GPS provider on, starts a capture that
        // takes the simulated fix.
        button.performClick()
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -18.91; longitude = 47.52; accuracy = 12f; time = 1_000L })
        rule.waitUntil(5_000) { prefs.prefs.contains("loc_lat") }
        // The latitude is stored as the raw bits of a double in a long, so Double.fromBits gives
        // back -18.91; the accuracy of 12 metres is stored as a float.
        assertEquals(-18.91 to 12f, Double.fromBits(prefs.prefs.getLong("loc_lat", 0)) to prefs.prefs.getFloat("loc_acc_m", 0f))
    }

    @Test
    fun aFeedbackThatCannotReachTheServerShowsTheNetworkErrorAndKeepsTheMessage() {
        showSettings()
        rule.onNodeWithText("Donner un feedback", useUnmergedTree = true).performScrollTo().performClick()
        rule.onNode(hasSetTextAction()).performTextInput("Bonjour")
        // Changed after the screen is shown and before sending, to a local port-1 endpoint, so the
        // send cannot connect; the app reads the endpoint when it sends.
        prefs.prefs.edit().putString(AppPreferences.KEY_ENDPOINT, "http://127.0.0.1:1/graphql").commit()
        rule.onNodeWithText("Envoyer", useUnmergedTree = true).performClick()
        waitFor("Réseau indisponible — réessayez.")
        // The typed message is still in the field after the failure, so the user can retry without
        // retyping it.
        rule.onNodeWithText("Bonjour").assertExists()
    }
}
