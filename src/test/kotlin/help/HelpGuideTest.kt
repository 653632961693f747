/*
 * Renders the app's navigation graph starting at the "help" route and checks that the guide's
 * title, a section heading, one step and the closing line are shown. This tests the route as wired
 * in the graph, not the guide composable on its own.
 */
package help

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.destinations.NavHostGraph
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The "help" route of the app's navigation graph shows the guide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HelpGuideTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun helpRouteShowsTheGuideSectionByStep() {
        rule.setContent {
            val nav = rememberNavController()
            // NavHostGraph(nav) returns a builder that is applied to this NavGraphBuilder, so the
            // test gets every route the app declares. Starting at "help" shows the guide without
            // going through any other screen.
            NavHost(nav, startDestination = "help") { NavHostGraph(nav)(this) }
        }
        rule.onNodeWithText("Comment utiliser").assertExists()
        rule.onNodeWithText("SANS INTERNET").assertExists()
        rule.onNodeWithText("Travaillez normalement toute la journée.").assertExists()
        rule.onNodeWithText("Besoin d'aide ? Contactez votre responsable.").assertExists()
    }
}
