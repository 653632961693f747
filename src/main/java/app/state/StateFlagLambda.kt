/*
 * The kind fixes the written value once, so a kind 12 instance always writes true and a kind 3
 * instance always writes false.
 */
package app.state

import androidx.compose.runtime.MutableState

/** Opens (kind 12) or closes (any other kind) what [state] shows, such as the dial screen's confirmation. */
class StateFlagLambda(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 12
    }
}
