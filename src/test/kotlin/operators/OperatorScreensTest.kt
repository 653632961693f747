/*
 * Walks the operator screens through the app's own routes, starting at Settings. It opens the
 * operators list, edits one operator's template and window, and saves. Then it checks the saved
 * values in the database and on the list, and opens that operator's balance history. The list and
 * editor load asynchronously, so every screen change is followed by a wait for text that only the
 * loaded screen shows.
 */
package operators

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.destinations.NavHostGraph
import app.destinations.SettingsDestination
import app.sms.awaitUntil
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings' operators row, the list of the bundled operators, the editor and the balance screen, on the app's routes. */
@RunWith(RobolectricTestRunner::class)
class OperatorScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = rule.activity.application as RenlavioApp

    /**
     * The unmerged tree is searched so that text inside merged cards still matches, and the wait
     * gives up after 5 seconds.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Finds an editable field by its label or current text and scrolls it into view before acting
     * on it.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label)).performScrollTo()

    @Test
    fun theBundledOperatorsAreListedAndAnEditSavedFromTheirCardPersists() {
        val dao = app.component.database().operatorDao()
        lateinit var nav: NavHostController
        // The activity's content is replaced so that navigation starts at Settings with a
        // controller the test can inspect.
        rule.activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = SettingsDestination.route) { NavHostGraph(nav)(this) }
        }
        rule.onNodeWithText("Opérateurs & templates").performScrollTo().performClick()
        // Waiting for one card's line shows the list has loaded before the other card is checked.
        waitFor("Fenêtre : 15 min · USSD : #144")
        rule.onNodeWithText("Fenêtre : 15 min · USSD : #111").assertExists()

        // Airtel Money, MVola, Orange Money
        rule.onAllNodesWithText("Éditer")[1].performClick()
        // The editor has loaded once this text appears.
        waitFor("MVola,Telma")
        field("#111*1*3*{num}*{montant}#").performTextClearance()
        // Clearing a template immediately shows the validation message for that type.
        rule.onNodeWithText("DEPOT : code USSD vide.").assertExists()
        // After clearing, the first field matched by its label is the one emptied above, and it
        // gets the new template.
        rule.onAllNodes(hasSetTextAction() and hasText("Template USSD"))[0].performTextInput("#150*{num}*{montant}#")
        // the window is kept within 1..120 minutes
        field("Fenêtre (min)").performTextClearance()
        // Entering 500 checks the clamping: the value saved below is 120.
        field("Fenêtre (min)").performTextInput("500")
        rule.onNodeWithText("Enregistrer").performScrollTo().performClick()
        // Saving is asynchronous, so the database is polled until the clamped window appears.
        awaitUntil { runBlocking { dao.getOperator("mvola")!!.windowMinutes } == 120 }
        assertEquals(true, runBlocking { dao.getOperator("mvola")!!.ussdTemplatesJson }.contains("#150*{num}*{montant}#"))

        rule.onNodeWithText("Retour").performScrollTo().performClick()
        // the list is collected again from an empty start: wait for its cards, the saved window on MVola's
        waitFor("Fenêtre : 120 min · USSD : #111")
        // Index 1 again picks the second operator's card.
        rule.onAllNodesWithText("Historique soldes")[1].performClick()
        waitFor("Solde courant : 0 MGA")
        // The balance screen sits on the parameterised route, not on a fixed one.
        assertEquals("operator/{id}", nav.currentDestination?.route)
    }
}
