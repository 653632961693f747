/*
 * Lets a Compose callback that takes a Boolean write straight into a MutableState holding Any?.
 */
package app.shared

import androidx.compose.runtime.MutableState

/** An `onExpandedChange`: writes the new value into [state]. */
class BooleanStateSetter(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
