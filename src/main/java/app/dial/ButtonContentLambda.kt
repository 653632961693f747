/*
 * Supplies the text content for three buttons as composable lambdas that take a RowScope, a
 * Composer and change flags. The kind field picks which label is emitted. The companion holds one
 * shared instance per label, so callers pass the same object on every composition.
 */
package app.dial

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import material.TextComposables
import app.theme.ColorPalette

class ButtonContentLambda(val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Any kind other than 0 or 1 falls to the else branch, so kind 2 and every other value
        // render the third label.
        when (kind) {
            0 -> {
                // Emitting the label is skipped only when the change bits masked with 0x11 equal
                // 16 and the composer is in a skipping pass; skipToGroupEnd then keeps the text
                // from last time.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(
                        "Composer le code USSD", null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 196614, 0, 131038
                    )
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This label is colored with ColorPalette.accent and gets no font weight,
                    // unlike the first label, which is SemiBold with default color.
                    TextComposables.text(
                        "Confirmer et composer", null, ColorPalette.accent, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131066
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(
                        "Modifier", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                }
            }
        }
    }

    companion object {
        val ussdButton = ButtonContentLambda(kind = 0)
        val confirmButton = ButtonContentLambda(kind = 1)
        val modifierButton = ButtonContentLambda(kind = 2)
    }
}
