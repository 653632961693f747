/*
 * Draws an error message in the error colour as a composable lambda that takes an explicit
 * composer.
 */
package app.renlavio.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import facade.Facade

/**
 * An error line as a composable lambda (project code calls it with an explicit composer): kind 1 is a field's supporting
 * text, kind 5 the message line of an error surface. A null message shows nothing.
 */
class ErrorText(private val message: String?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Facade.call(composer as Composer) {
        // Kind 1 uses 12 sp and every other kind uses 13 sp, so kind 5 gets 13 sp.
        if (message != null) Text(message, color = ThemeColors.colorError, fontSize = if (kind == 1) 12.sp else 13.sp)
    }
}
