// Stand-in (renamed library internal animation-core's SeekableTransitionState, its internal members, named by StateMachineSuspendBlock case 6): only the members those lines use; the app never runs them.
package app.animation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.sync.Mutex

abstract class DurationConverter {
    abstract val currentState: MutableState<Any?>
    abstract val targetState: MutableState<Any?>
    abstract val fractionState: MutableFloatState
    abstract val mutex: Mutex
    abstract val pendingTarget: Any?
    abstract val lastFrameTime: Long
    abstract val frameCallback: (Long) -> Unit
    abstract var seekingAnimation: SeekingAnimationState?
    abstract val totalDurationNanos: Long

    abstract fun setFraction(fraction: Float)

    abstract fun applyState(state: Any?)

    abstract suspend fun awaitFrames()

    companion object {
        val TARGET_VECTOR = AnimationVector(1f)
        val DEFAULT_VELOCITY = AnimationVector(0f)

        // These companion functions always throw UnsupportedOperationException, where the
        // library's seekable transition state does the work.
        fun endAnimations(converter: DurationConverter): Unit = throw UnsupportedOperationException("library internal: not run by the app")

        fun runPending(converter: DurationConverter): Unit = throw UnsupportedOperationException("library internal: not run by the app")

        fun animateToEnd(converter: DurationConverter): Unit = throw UnsupportedOperationException("library internal: not run by the app")

        suspend fun awaitCompletion(converter: DurationConverter): Unit = throw UnsupportedOperationException("library internal: not run by the app")
    }
}
