/*
 * Forwards the card colours, elevation and border from ThemeDefaults, unwrapping each result
 * through its real property.
 */
package app.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.ThemeDefaults
import t0.o_2

/** The card look of app.theme.ThemeDefaults under the names the UI kit reads it by. */
object AppCardDefaults {
    /**
     * Each call reads through the current composer, so these can only be called from composable
     * code.
     */
    @Composable
    fun colors(): CardColors = ThemeDefaults.colors(o_2.wrap(currentComposer)).real

    // ThemeDefaults.shapes gives the card elevation.
    @Composable
    fun elevation(): CardElevation = ThemeDefaults.shapes(o_2.wrap(currentComposer)).real

    val border: BorderStroke get() = ThemeDefaults.border.real
}
