/*
 * Calls the dialog composable directly, with the current composer and 0 as the changed flags. It
 * gives the dialog a USSD template holding {num} and {montant} and records the four arguments of
 * each submit. After the client number and amount are filled in, the first press, on Composer,
 * only shows the summary with the amount. Only the second press, on Confirmer et composer, calls
 * the submit lambda, and it does so once.
 */
package app.work

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.theme.AppTheme
import model.OperationType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quick-dial confirmation of an operator card's action: fields, then the summary, then the submit. */
@RunWith(RobolectricTestRunner::class)
class QuickDialDialogTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun theFirstPressShowsTheSummaryAndTheSecondSubmits() {
        val submitted = mutableListOf<List<Any?>>()
        rule.setContent {
            ConsentHelper.showConsentDialog(
                "MVola", "*111*1*{num}*{montant}#", OperationType.DEPOT, "mvola", emptyList(), true, true, false,
                { a, b, c, d -> submitted += listOf(a, b, c, d) }, {}, currentComposer, 0,
            )
        }
        // The number is typed with spaces, and the submitted value is 0341234567, so the spaces
        // are stripped before the submit.
        rule.onNode(hasSetTextAction() and hasText("Numéro client")).performTextInput("034 12 345 67")
        rule.onNode(hasSetTextAction() and hasText("Montant (MGA)")).performTextInput("15000")
        rule.onNodeWithText("Composer", useUnmergedTree = true).performClick()
        rule.onNodeWithText("Récapitulatif de l'opération").assertExists()
        rule.onNodeWithText("15000 MGA").assertExists()
        // runOnIdle waits for recomposition, so the empty list shows that the first press
        // submitted nothing.
        rule.runOnIdle { assertEquals(emptyList<Any>(), submitted) }
        rule.onNodeWithText("Confirmer et composer", useUnmergedTree = true).performClick()
        // There is exactly one submit: the number without spaces, the amount text as typed, then
        // null and an empty string.
        rule.runOnIdle { assertEquals(listOf(listOf("0341234567", "15000", null, "")), submitted) }
    }
}
