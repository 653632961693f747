// Stand-in (renamed library internal: a merged suspend lambda of animation, launched by ussd/purchase/PurchaseCoroutine's launchForLatestBlock): only the members those lines use; the app never runs them.
package d

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class l_2(value: Any?, target: Any?, first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * Always throws UnsupportedOperationException instead of running the block.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
