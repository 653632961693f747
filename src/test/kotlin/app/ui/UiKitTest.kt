/*
 * Renders the settings cards inside a titled scaffold, with one feedback entry that has a reply
 * without an author. It checks the section title, the feedback text, the team signature and the
 * About footer's name. It also checks that the feedback button runs the callback given to the
 * card.
 */
package app.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.settings.FeedbackReplyRow
import app.settings.FeedbackSummary
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The kit's settings cards under the names their callers use: the About footer and the feedback history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiKitTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun feedbackHistoryAndAboutCardsShowInTheScaffold() {
        var opened = false
        val feedback = FeedbackSummary("fb-1", "Le solde Airtel ne bouge pas", "2026-01-02", true,
            arrayListOf(FeedbackReplyRow("r-1", "Corrigé dans la 0.2", null, "2026-01-03")))
        rule.setContent {
            components.TitledItem("Réglages", "Compte") {
                SectionTitle("Feedback")
                NetworkComposeUtils.ItemListCard(listOf(feedback)) { opened = true }
                // InfoCard is the About footer; its name text is among the checks below.
                NetworkComposeUtils.InfoCard()
            }
        }
        // SectionTitle shows its text in capitals: it is given Feedback, and FEEDBACK is what is
        // found.
        rule.onNodeWithText("FEEDBACK").assertExists()
        rule.onNodeWithText("Le solde Airtel ne bouge pas").assertExists()
        // a reply without an author is signed by the team
        rule.onNodeWithText("Équipe Orbit").assertExists()
        rule.onNodeWithText("Acme Register").assertExists()
        // The button's label is only found in the unmerged tree; the click must run the lambda
        // passed to ItemListCard, which sets opened.
        rule.onNodeWithText("Donner un feedback", useUnmergedTree = true).performClick()
        assertTrue(opened)
    }
}
