/*
 * Composes ForfaitBottomSheet alone for the "mvola" operator, with DEPOT and RETRAIT as the only
 * available types. The test checks that the sheet lists all four operation types, marks the two
 * unavailable ones as not configured, and reports a pick only for an available type. Picks are
 * collected in a list through the sheet's selection callback.
 */
package app.renlavio.ui2

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import model.OperationType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An operator card's action sheet (ForfaitBottomSheet), as the dashboard opens it. */
@RunWith(RobolectricTestRunner::class)
class OperatorSheetTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun listsTheFourTypesAndPicksOnlyTheAvailableOnes() {
        // Collects every type the sheet reports, in order, so ignored clicks show up as absent
        // entries.
        val picked = mutableListOf<OperationType>()
        rule.setContent {
            // Only the fourth argument, the selection callback, is observed; the other callbacks
            // do nothing.
            ForfaitBottomSheet("mvola", setOf(OperationType.DEPOT, OperationType.RETRAIT), emptyList(), { picked += it }, {}, {})
        }
        // The operator id "mvola" is shown as "MVola", and all four types are listed whether or
        // not they are available.
        listOf("MVola", "Dépôt", "Retrait", "Achat crédit", "Transfert client").forEach { rule.onNodeWithText(it).assertExists() }
        // Exactly two rows carry the not-configured note: the two types missing from the available
        // set.
        rule.onAllNodesWithText("Non configuré pour cet opérateur").assertCountEquals(2)
        rule.onNodeWithText("Achat crédit").performClick()
        rule.onNodeWithText("Retrait").performClick()
        // runOnIdle lets the clicks settle first; the click on the unavailable "Achat crédit"
        // recorded nothing, so only RETRAIT is in the list.
        rule.runOnIdle { assertEquals(listOf(OperationType.RETRAIT), picked) }
    }
}
