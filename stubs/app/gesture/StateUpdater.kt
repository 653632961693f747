// Stand-in (renamed library internal: a merged (Offset) -> Unit lambda of foundation's clickable, named by StateMachineSuspendBlock case 2): only the members those lines use; the app never runs them.
package app.gesture

import androidx.compose.runtime.MutableState

class StateUpdater(state: MutableState<Any?>, kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
