/*
 * Runs the whole app from its launcher intent and walks from the partner network's home to the
 * join form, the waitlist request and the thank-you screen. Before launch, the setup stores
 * preferences that skip onboarding and the tours. It grants the SMS and phone permissions so no
 * prompt appears, and registers a device on the StandInServer, saving its token. The test then
 * fills the form, checks that submit stays disabled until the first name is given, and sends it.
 * Finally it checks the server's waitlist entry and the thanks that names the person.
 */
package app.renlavio

import android.Manifest
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.cache.FeedbackSuccess
import app.prefs.AppPreferences
import kotlinx.coroutines.runBlocking
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import server.StandInServer

/** The partner network: from its home to the join form, the waitlist entry and the request-sent screen. */
@RunWith(RobolectricTestRunner::class)
class JoinNetworkTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val server = StandInServer().start()
    private val app get() = RuntimeEnvironment.getApplication() as RenlavioApp

    @After fun stop() = server.close()

    /**
     * Finds an editable node whose text contains the label; substring matching lets a field be
     * found by its label among its other text.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label, substring = true))
    /**
     * Matches the clickable node with exactly this text, so other text mentioning the action is
     * ignored.
     */
    private fun submit() = rule.onNode(hasClickAction() and hasText("Envoyer la demande"))

    @Test
    fun aFilledFormJoinsTheWaitlistAndThanksByName() {
        // All values are committed before launch: the endpoint, the finished onboarding, the phone
        // number later sent with the request, and the tutorial flags.
        app.component.prefs().prefs.edit().putString(AppPreferences.KEY_ENDPOINT, server.endpointUrl)
            .putBoolean("onboarding_done", true).putString("phone_number", "+261341234567")
            .putBoolean("welcome_tutorial_seen", true).putBoolean("home_tour_seen", true).commit()
        // the start-up permission prompt stays away: the SMS permissions are held
        Shadows.shadowOf(app).grantPermissions(
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
        )
        // registerDevice is a suspend call, so it runs under runBlocking before the activity
        // exists.
        runBlocking {
            // The cast throws if registration did not succeed, which fails the test here rather
            // than later in the form.
            val device = (app.component.graphQlClientProvider.get().registerDevice("device-1") as FeedbackSuccess).value
            // The device token is stored under device_jwt before launch, so the app starts as an
            // already registered device.
            app.component.prefs().prefs.edit().putString("device_jwt", device.deviceJwt).commit()
        }
        // Sets up androidx.startup's InitializationProvider under the app's authority, so its
        // initializers have run before the activity starts.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.cysarel.renlavio.androidx-startup")
        // The scenario is closed by use when the block ends, whatever the outcome of the steps
        // inside.
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            // Taps the node described as "Nia", which leads to the network home.
            rule.onNodeWithContentDescription("Nia").performClick()
            // The entry is searched in the unmerged tree and scrolled into view before the click,
            // since it may lie below the visible part.
            rule.onNodeWithText("S'inscrire au réseau Vela", useUnmergedTree = true).performScrollTo().performClick()
            field("Nom").performTextInput("Rakoto")
            field("Localisation").performTextInput("Antananarivo, Analakely")
            // With last name and location filled but no first name, the submit button must stay
            // disabled.
            submit().assertIsNotEnabled()
            field("Prénom").performTextInput("Jean Marc")
            // Once the first name is typed the button is enabled; it is scrolled to first so the
            // click lands on it.
            submit().performScrollTo().assertIsEnabled().performClick()
            // Two waits: the first for the request to reach the server, the second for the
            // thank-you screen to be composed.
            rule.waitUntil(5_000) { server.waitlist.isNotEmpty() }
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Merci", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // The thanks shows the first name followed by the last name, "Jean Marc Rakoto".
            rule.onNodeWithText("Jean Marc Rakoto", substring = true).assertExists()
            rule.onNodeWithText("Retour au réseau Vela", useUnmergedTree = true).assertExists()
        }
        // single() also fails if the submit produced more than one entry.
        val entry = server.waitlist.single()
        // The phone number is not typed in the form; it is the one stored in the preferences
        // before launch.
        assertEquals(listOf("Jean Marc", "Rakoto", "+261341234567"), listOf(entry.firstName, entry.lastName, entry.phoneNumber))
    }
}
