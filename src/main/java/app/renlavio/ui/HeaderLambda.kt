/*
 * Draws the request-sent card's content: a fixed title over the given text, 6 dp apart, run
 * through Facade.call with the caller's composer.
 */
package app.renlavio.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import facade.Facade
import app.theme.ThemeColors

/** The card of the request-sent screen (CashScreenLambda kind 1): its title and [text]. */
class HeaderLambda(private val text: String, @Suppress("unused") private val kind: Int) : Function2<Any?, Any?, Unit> {
    /**
     * The composer argument must be a Composer; any other value fails at the cast.
     */
    override fun invoke(composer: Any?, changed: Any?) = Facade.call(composer as Composer) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The title never changes; only [text] differs from one card to another.
            Text("Demande envoyée", color = ThemeColors.primary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(text, color = ThemeColors.textPrimary, fontSize = 13.sp)
        }
    }
}
