/*
 * Holds two UI lambdas used as slot contents: a reused button label and the empty-list text.
 */
package app.transactions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ThemeColors

/** The recent-transactions card's text while there is none (CashScreenLambda kind 5). */
object UssdPlaceholders {
    /** The second outlined button's label in LocationPermissionContent (kind 1, no caller): the kit's plain word. */
    val firstLambda = app.renlavio.ui2.HelpSingletons.buttonContent
    @JvmField val emptyContent: @Composable () -> Unit = { Text("Aucune opération pour l'instant.", color = ThemeColors.textSecondary) }
}
