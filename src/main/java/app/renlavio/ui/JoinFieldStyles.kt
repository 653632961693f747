/*
 * Puts the join form's phone pattern and field colours under one object for the join fields.
 */
package app.renlavio.ui

import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import facade.Facade

/** The join fields' pattern and colours (JoinScreen's phoneRegex and textFieldColors) for CashScreenLambda kind 0. */
object JoinFieldStyles {
    /**
     * Read once, when the object is first initialised.
     */
    @JvmField val inputRegex = phoneRegex

    @JvmStatic fun fieldColors(composer: Composer): TextFieldColors = Facade.call(composer) { textFieldColors() }
}
