// Stand-in (renamed library internal foundation text selection gesture block, named by CoroutineBlock kind 3): only the members those lines use; the app never runs them.
package g0

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class f0_2(scope: PointerInputScope, state: a1_2, selection: k0.h0_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    /**
     * Always throws UnsupportedOperationException, unlike the library's gesture block.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
