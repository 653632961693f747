/*
 * Dispatches on kind when invoked: kind 3 needs its target to be a PushClient and runs connectLoop
 * on the calling coroutine, while every other kind returns at once.
 */
package tasks

import com.cysarel.renlavio.push.PushClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Background blocks started by the start-up work; kind 3 runs the push client's connection loop. */
class BackgroundTask(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 3) (target as PushClient).connectLoop()
    }
}
