// Stand-in (renamed library internal foundation's computeSizeForDefaultText, named by StateMachineSuspendBlock case 1): only the members those lines use; the app never runs them.
package app.flow

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

object TextSizes {
    /** The packed size (an IntSize) of one default line of text. */
    fun defaultSize(style: TextStyle, density: Density, fontResolver: FontFamily.Resolver): Long =
        throw UnsupportedOperationException("library internal: not run by the app")
}
