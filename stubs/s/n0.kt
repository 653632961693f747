// Stand-in (renamed library internal animation's SeekableTransitionState, named by CoroutineBlock kinds 5, 17): only the members those lines use; the app never runs them.
package s

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

abstract class n0 {
    abstract val g: Any?
    abstract val j: Mutex
    abstract var d: Any?
    abstract var i: Continuation<Any?>?

    /** q = seekTo(fraction, targetState) */
    abstract suspend fun q(fraction: Float, targetState: Any?)
}
