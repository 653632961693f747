/*
 * Lets a control report its new flag straight into shared state, which recomposes everything that
 * reads it.
 */
package controls

import androidx.compose.runtime.MutableState

/** An `onExpandedChange`: writes the new value into [state]. */
class StateToggle(private val state: MutableState<Boolean>, @Suppress("unused") private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
