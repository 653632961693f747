/*
 * Drives the custom USSD codes screen end to end on a launched app. It adds a code with an amount
 * placeholder, checks that the server received it, taps it to dial with its fixed amount, and
 * deletes it. The backend rule runs at order 0, so it wraps the compose rule: the server is
 * started and the endpoint is written to preferences before any activity launches. The server is
 * closed only after the compose rule has finished. The seeded flags let the launch skip onboarding
 * and the tutorials and land on the main shell.
 */
package app.balance

import android.Manifest
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.prefs.AppPreferences
import app.sms.awaitUntil
import com.cysarel.renlavio.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The custom codes screen (Réglages → Codes USSD personnalisés) of the app as it starts, an onboarded device against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UssdCodesScreenTest {
    private val server = StandInServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule(order = 0)
    val backend = object : ExternalResource() {
        override fun before() {
            server.start()
            // commit() writes synchronously, so the endpoint and flags are on disk before the
            // activity reads them.
            app.getSharedPreferences(AppPreferences.FILE, 0).edit()
                .putString(AppPreferences.KEY_ENDPOINT, server.endpointUrl).putBoolean("onboarding_done", true)
                .putBoolean("welcome_tutorial_seen", true).putBoolean("home_tour_seen", true).commit()
        }

        override fun after() = server.close()
    }

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    /**
     * Polls for up to five seconds until at least one node with this exact text exists (shown =
     * true) or none does (shown = false). The unmerged tree is searched, so text inside merged
     * clickable rows is still found.
     */
    private fun waitFor(text: String, shown: Boolean = true) = rule.waitUntil(5_000) {
        rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() == shown
    }

    @Test
    fun aCodeAddedFromTheSettingsRowIsListedSentToTheServerDialledFilledAndDeleted() {
        // Installs the androidx startup provider under the app's authority so that its
        // initializers run before the activity is launched.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.cysarel.renlavio.androidx-startup")
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            val prefs = app.getSharedPreferences(AppPreferences.FILE, 0)
            // Blocks until the launch has stored a device_jwt preference, before the settings
            // screen is used.
            awaitUntil { prefs.getString("device_jwt", null) != null }
            rule.onNodeWithContentDescription("Réglages").performClick()
            rule.onNodeWithText("Codes USSD personnalisés").performScrollTo().performClick()
            // The MVOLA section heading shows once the operator sections have loaded, so the add
            // buttons are present.
            waitFor("MVOLA")
            // Airtel Money, MVola, Orange Money
            rule.onAllNodesWithText("+ Ajouter un code")[1].performScrollTo().performClick()
            rule.onNode(hasSetTextAction() and hasText("Nom", substring = true)).performScrollTo().performTextInput("Pass 1Go")
            // The code is typed in two parts around the amount button. "#111*5*" is typed, the
            // button inserts the amount placeholder, and "#" is appended, giving the
            // "#111*5*{montant}#" the server is expected to store.
            rule.onNode(hasSetTextAction() and hasText("Code USSD")).performScrollTo().performTextInput("#111*5*")
            rule.onNodeWithText("+ \uD83D\uDCB0 Montant").performScrollTo().performClick()
            rule.onNode(hasSetTextAction() and hasText("Code USSD")).performScrollTo().performTextInput("#")
            // This fixed amount replaces {montant} when the code is dialled, so the placeholder
            // becomes 2000 in "#111*5*2000#".
            rule.onNode(hasSetTextAction() and hasText("Montant fixe", substring = true)).performScrollTo().performTextInput("2000")
            rule.onNodeWithText("Enregistrer le code").performScrollTo().performClick()
            waitFor("Pass 1Go")
            // The code reaches the server asynchronously after saving, so this waits until the
            // server has recorded it before comparing.
            rule.waitUntil(5_000) { server.customUssds.isNotEmpty() }
            assertEquals(listOf("mvola" to "#111*5*{montant}#"), server.customUssds.map { it.operatorId to it.ussdValue })

            // With CALL_PHONE granted, tapping the code starts a call directly.
            shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
            rule.onNodeWithText("Pass 1Go").performScrollTo().performClick()
            waitFor("Code envoyé : #111*5*2000#")
            val call = shadowOf(app).nextStartedActivity
            // '#' is percent-encoded as %23 in the tel: URI, while '*' is kept as is.
            assertEquals(Intent.ACTION_CALL to "tel:%23111*5*2000%23", call.action to call.dataString)

            // Deleting removes the row, so the test waits until no "Pass 1Go" node remains.
            rule.onNodeWithContentDescription("Supprimer").performScrollTo().performClick()
            waitFor("Pass 1Go", shown = false)
        }
    }
}
