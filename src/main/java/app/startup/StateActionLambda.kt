/*
 * All kinds act alike because the kind argument is not kept; each call writes false into the
 * state.
 */
package app.startup

import androidx.compose.runtime.MutableState

/** A dialog's dismiss click (merged by kind: 2 startup, 8 and 9 date pickers, 15 dial): the dialog's shown state goes false. */
class StateActionLambda(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
