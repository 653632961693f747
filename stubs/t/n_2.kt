// Stand-in (renamed library internal foundation's press-handler lambda of the tap-gesture node, named by ActionContinuation case 2): only the members those lines use; the app never runs them.
package t

import kotlin.coroutines.Continuation

class n_2(node: o_2, completion: Continuation<*>?) : suspend (Any?, Any?) -> Unit {
    /**
     * Always throws here, unlike the library's lambda.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
