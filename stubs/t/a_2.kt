// Stand-in (renamed library internal runtime's collectAsState block, named by CoroutineBlock kind 20): only the members those lines use; the app never runs them.
package t

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class a_2(flow: Any?, scope: Any?, completion: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * Always throws here, unlike the library's block.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
