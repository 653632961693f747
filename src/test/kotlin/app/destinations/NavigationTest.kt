/*
 * Checks navigation from the launched app shell. Each bottom tab, and the open day's dial button,
 * must open its screen, and back must return to the dashboard. Each Settings row must reach its
 * route, and back must return to Settings. launch() seeds the onboarding flags, and can open a day
 * before the activity starts so that the dashboard shows its open-day section. Back is always sent
 * through the activity's dispatcher and followed by an idle wait, so later assertions see the
 * popped screen.
 */
package app.destinations

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import app.sync.openSession
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** From the dashboard every tab, and the open day's dial button, opens its route and back returns; each Settings row opens its route and back returns. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The app as the launcher starts it, onboarded, so the shell opens on the dashboard. */
    private fun launch(dayOpen: Boolean = false): ActivityScenario<MainActivity> {
        val app = RuntimeEnvironment.getApplication() as RenlavioApp
        // A session opened with zero balances is enough to make the dashboard show the open-day
        // section and its dial button.
        if (dayOpen) runBlocking { openSession(app.component.daySessionRepositoryProvider.get(), 0, 0, 0, 0) }
        // commit() writes synchronously, so the flags are set before MainActivity reads them at
        // launch.
        app.component.prefs().prefs.edit().putBoolean("onboarding_done", true)
            .putBoolean("welcome_tutorial_seen", true).putBoolean("home_tour_seen", true).commit()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * Waits up to five seconds for any node, merged or not, carrying this exact text.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /** The bottom bar's tab labelled [label]. */
    private fun tab(label: String) = rule.onNode(hasText(label) and isSelectable())

    private fun ActivityScenario<MainActivity>.back() {
        // Sends back through the activity's dispatcher, as a system back press would, then waits
        // for Compose to settle.
        onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    @Test
    fun eachTabAndTheOpenDaysDialButtonOpenTheirScreenAndBackReturnsToTheDashboard() = launch(dayOpen = true).use { scenario ->
        // tab -> a text of its screen (the analytics title is the tab's own label)
        val tabs = listOf("Opérations" to "0 transaction enregistrée", "Nia" to "Réseau Vela", "Analyse" to null, "Réglages" to "Comment utiliser")
        waitFor("Dashboard")
        tab("Accueil").assertIsSelected()
        for ((label, text) in tabs) {
            tab(label).performClick()
            tab(label).assertIsSelected()
            // When a text is given, the test waits for it, so the screen has actually rendered
            // before back is pressed.
            text?.let(::waitFor)
            scenario.back()
            tab("Accueil").assertIsSelected()
        }
        // back on the dashboard: wait for its open-day section to show again
        waitFor("Composer le code USSD")
        // The dial button sits in the dashboard's open-day section, which may be below the fold,
        // hence the scroll before the click.
        rule.onNodeWithText("Composer le code USSD", useUnmergedTree = true).performScrollTo().performClick()
        waitFor("Numéro client")
        scenario.back()
        waitFor("Dashboard")
    }

    @Test
    fun eachSettingsRowOpensItsRouteAndBackReturns() = launch().use { scenario ->
        lateinit var nav: NavHostController
        // The activity content is replaced by a NavHost that starts at Settings, so the test holds
        // the controller and can read its current route.
        scenario.onActivity {
            it.setContent {
                nav = rememberNavController()
                NavHost(nav, startDestination = SettingsDestination.route) { NavHostGraph(nav)(this) }
            }
        }
        // Each row label is paired with the route its click is expected to navigate to.
        val rows = listOf("Opérateurs & templates" to "operators", "Codes USSD personnalisés" to "forfaits",
            "Journal SMS" to "smslog", "Comment utiliser" to "help", "Donner un feedback" to "feedback")
        for ((row, route) in rows) {
            rule.onNodeWithText(row, useUnmergedTree = true).performScrollTo().performClick()
            // runOnIdle reads the route only after navigation has settled.
            rule.runOnIdle { assertEquals(route, nav.currentDestination?.route) }
            scenario.back()
            rule.runOnIdle { assertEquals(SettingsDestination.route, nav.currentDestination?.route) }
        }
    }
}
