// Stand-in (renamed library API: runtime's snapshotFlow and monotonicFrameClock, named by StateMachineSuspendBlock cases 0, 6): hands on to the real ones, with the members those lines use.
package app.core

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

object ContentFactory {
    /** The flow of [block]'s value, read in a snapshot each time a state it read changes. */
    fun create(block: () -> Any?): Flow<Any?> = snapshotFlow(block)

    @OptIn(ExperimentalComposeApi::class)
    fun frameClock(context: CoroutineContext): FrameClock = FrameClock(context.monotonicFrameClock)

    class FrameClock(private val real: MonotonicFrameClock) {
        /** Waits for the next frame and hands its time in nanoseconds to [onFrame]. */
        suspend fun awaitFrame(onFrame: (Long) -> Unit) = real.withFrameNanos(onFrame)
    }
}
