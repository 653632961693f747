// Stand-in (renamed library internal foundation's LegacyTextFieldState, named by StateMachineSuspendBlock cases 0, 1): only the members those lines use; the app never runs them.
package app.flow

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

abstract class SharedState {
    /** The field's text delegate (TextDelegate): what a default line is measured with. */
    abstract val delegate: Delegate

    interface Delegate {
        val style: TextStyle
        val density: Density
        val fontResolver: FontFamily.Resolver
    }
}
