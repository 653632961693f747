// Stand-in (renamed library internal foundation's drag gesture block, named by CoroutineBlock kind 23): only the members those lines use; the app never runs them.
package t

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class q0_2(state: o0, handler: Any?, block: Any?, listener: Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    /**
     * Always throws here, unlike the library's block.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
