// Stand-in (renamed library internal runtime's Recomposer run block, named by CoroutineBlock kind 19): only the members those lines use; the app never runs them.
package t0

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class j1_2(recomposer: Any?, completion: Continuation<*>?) : suspend (CoroutineScope, p0_2) -> Any? {
    /**
     * Always throws here, unlike the runtime's block.
     */
    override suspend fun invoke(p1: CoroutineScope, p2: p0_2): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
