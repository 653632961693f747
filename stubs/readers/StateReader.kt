// Stand-in (renamed library internal: a merged () -> T lambda of foundation, named by StateMachineSuspendBlock case 0, where kind 2 reads a state): only the members those lines use.
package readers

import androidx.compose.runtime.State

class StateReader(private val state: State<Any?>, kind: Int) : () -> Any? {
    /**
     * Ignores kind; always reads state.
     */
    override fun invoke(): Any? = state.value
}
