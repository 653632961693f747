/*
 * Holds the settings feedback button's label as a stored RowScope composable, created once and
 * shared by every use.
 */
package app.renlavio.feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** The settings feedback card's button label (CashScreenLambda kind 4); the tree holds no text for it, so it says what it opens. */
object FeedbackSlots {
    @JvmField val sendButtonContent: @Composable RowScope.() -> Unit = { Text("Envoyer un feedback", fontWeight = FontWeight.SemiBold) }
}
