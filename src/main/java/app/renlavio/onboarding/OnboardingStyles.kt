/*
 * Gives the onboarding phone fields the same colours as the join form's fields.
 */
package app.renlavio.onboarding

import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import app.renlavio.ui.textFieldColors
import facade.Facade

/** The onboarding phone row's field colours, the app's form colours (JoinScreen's textFieldColors). */
object OnboardingStyles {
    /**
     * The caller's composer is handed to Facade.call, which runs textFieldColors.
     */
    @JvmStatic fun fieldColors(composer: Composer): TextFieldColors = Facade.call(composer) { textFieldColors() }
}
