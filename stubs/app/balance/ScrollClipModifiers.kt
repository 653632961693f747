// Stand-in (renamed library internal foundation Vertical/HorizontalScrollableClipModifier, named by BalanceComposables.scrollableContainer): only the members those lines use; the app never runs them.
package app.balance

import androidx.compose.ui.Modifier

internal object ScrollClipModifiers {
    /**
     * Both getters always throw; the library's values are clip modifiers.
     */
    val vertical: Modifier get() = throw UnsupportedOperationException("library internal: not run by the app")
    val horizontal: Modifier get() = throw UnsupportedOperationException("library internal: not run by the app")
}
