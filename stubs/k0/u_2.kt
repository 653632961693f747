// Stand-in (renamed library internal foundation's awaitEachGesture blocks, named by ActionContinuation case 3, 7): only the members those lines use; the app never runs them.
package k0

import kotlin.coroutines.Continuation

class u_2(target: Any?, completion: Continuation<*>?, kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
