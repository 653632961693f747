package app.startup

import t0.t0_2

/** A dialog's dismiss click (merged by kind: 2 startup, 8 and 9 date pickers, 15 dial): the dialog's shown state goes false. */
class StateActionLambda(private val state: t0_2, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
