// Stand-in (renamed library internal foundation's detectTapAndPress block, named by ActionContinuation case 2): only the members those lines use; the app never runs them.
package g0

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class n_2(scope: Any?, onPress: Any?, onTap: Any?, pressScope: Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    /**
     * Always throws UnsupportedOperationException, unlike the library's block.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
