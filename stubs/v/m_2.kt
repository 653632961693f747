// Stand-in (renamed library internal foundation's draggable node, named by CoroutineBlock kinds 22, 23): only the members those lines use; the app never runs them.
package v

import androidx.compose.runtime.MutableState

abstract class m_2 {
    abstract val b: Any?
    abstract val c: Any?
    /** Whether a drag runs. */
    abstract val d: MutableState<Boolean>
}
