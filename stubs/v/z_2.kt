// Stand-in (renamed library internal foundation's detectDragGestures block, named by ActionContinuation case 9): only the members those lines use; the app never runs them.
package v

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class z_2(
    node: Any?, scope: Any?, onDragStart: Any?, onDragStop: Any?, onDragCancel: Any?, startCondition: Any?, onDrag: Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Always throws; the library's block runs drag detection instead.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
