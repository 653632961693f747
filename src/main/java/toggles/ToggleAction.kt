/*
 * A no-argument callback that sets the given expanded state to false, whatever its kind.
 */
package toggles

import androidx.compose.runtime.MutableState

/** Closes a menu: its expanded flag goes false. */
class ToggleAction(private val expanded: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
