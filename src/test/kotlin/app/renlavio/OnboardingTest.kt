/*
 * Launches the app as the launcher does on a fresh install and exercises its first screen, the
 * phone-number onboarding. Each test first points the endpoint at a StandInServer and runs the
 * androidx.startup initializers. It sets no onboarding flag, so the onboarding screen shows. A
 * valid number must be stored in international form, set onboarding_done and, after registration,
 * land on the dashboard with its home tab selected. An invalid number must show its error and
 * leave the flag unset.
 */
package app.renlavio

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.prefs.AppPreferences
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

/** The first screen of a fresh install, through the app as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val server = StandInServer().start()
    private val app get() = RuntimeEnvironment.getApplication() as RenlavioApp
    /**
     * A getter, so each read goes through the app's current component.
     */
    private val prefs get() = app.component.prefs().prefs

    @After fun stop() = server.close()

    /**
     * The order matters: the endpoint is written and the startup initializers run before the
     * activity is started. The caller closes the returned scenario through use.
     */
    private fun launch(): ActivityScenario<MainActivity> {
        prefs.edit().putString(AppPreferences.KEY_ENDPOINT, server.endpointUrl).commit()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.cysarel.renlavio.androidx-startup")
        return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * Types into the editable node whose text is exactly "Numéro".
     */
    private fun typeNumber(digits: String) =
        rule.onNode(hasSetTextAction() and hasText("Numéro")).performTextInput(digits)

    @Test
    fun aValidNumberFinishesOnboardingOnTheDashboard() {
        launch().use {
            rule.onNodeWithText("C'est parti", useUnmergedTree = true).assertExists()
            // Typed with spaces and without a country code; the stored value checked below is
            // "+261341234567", with spaces dropped and +261 put in front.
            typeNumber("34 12 345 67")
            rule.onNodeWithText("C'est parti", useUnmergedTree = true).performClick()
            // The flag is written asynchronously after the click, so the test waits for it before
            // reading the stored number.
            rule.waitUntil(5_000) { prefs.getBoolean("onboarding_done", false) }
            assertEquals("+261341234567", prefs.getString("phone_number", null))
            // The home tab only appears after the device registration that follows onboarding,
            // hence the wait of up to 5 seconds.
            rule.waitUntil(5_000) { rule.onAllNodes(hasText("Accueil")).fetchSemanticsNodes().isNotEmpty() } // after the registration
            rule.onNodeWithText("Accueil").assertIsSelected()
        }
    }

    @Test
    fun anInvalidNumberShowsItsErrorAndStays() {
        launch().use {
            // Two digits are too short for a number, so the click must fail validation.
            typeNumber("12")
            rule.onNodeWithText("C'est parti", useUnmergedTree = true).performClick()
            rule.onNodeWithText("Numéro invalide", substring = true).assertExists()
            rule.onNodeWithText("C'est parti", useUnmergedTree = true).assertExists()
            // The flag is never written, so the next launch would show onboarding again.
            assertFalse(prefs.getBoolean("onboarding_done", false))
        }
    }
}
