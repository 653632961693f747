package app.flow

import input.awaitAllPointersUp
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.isActive
import nestedscroll.MainDispatchers
import pointer.input.PointerEventPass
import pointer.input.PointerEventScope

/**
 * Pointer-input coroutine body with two variants, picked by [kind]:
 * 0 reports a press to a [PlaybackListener] and waits until that pointer is
 * released; 1 runs a gesture block again and again while [context] is active,
 * waiting for all pointers to be lifted between runs.
 */
class SelectionPollCoroutine private constructor(
    val kind: Int,
    val context: CoroutineContext?,
    /** The [PlaybackListener] for kind 0, the gesture block for kind 1. */
    val callback: Any,
) : suspend (PointerEventScope) -> Unit {

    /** Waits for a press, notifies [receiver], then waits until that pointer is up. */
    constructor(receiver: PlaybackListener) : this(0, null, receiver)

    /** Runs [block] for each gesture while [context] is active. */
    constructor(context: CoroutineContext, block: suspend (PointerEventScope) -> Unit) : this(1, context, block)

    /**
     * Kind 0 polls for a selection press; kind 1 and any other value take the retrying path.
     */
    override suspend fun invoke(scope: PointerEventScope) {
        when (kind) {
            0 -> runSelectionPoll(scope)
            else -> runRetrying(scope)
        }
    }

    private suspend fun runSelectionPoll(scope: PointerEventScope) {
        // This cast holds because only the PlaybackListener constructor sets kind 0.
        val listener = callback as PlaybackListener
        val first = MainDispatchers.awaitFirstDown(scope)
        listener.onPress()
        // Wait until the pointer that went down is no longer pressed.
        while (true) {
            val event = scope.awaitPointerEvent(PointerEventPass.Main)
            // This stops when the first pointer's change is released or missing from the event.
            if (!event.changes.any { it.id == first.id && it.pressed }) break
        }
        // If the coroutine is cancelled while waiting, the exception skips this call.
        listener.onRelease()
    }

    /** Runs the block while active; after a cancellation it only goes on if still active. */
    private suspend fun runRetrying(scope: PointerEventScope) {
        // This cast holds because the kind 1 constructor always sets context.
        val context = context as CoroutineContext
        while (context.isActive) {
            try {
                @Suppress("UNCHECKED_CAST")
                val block = callback as suspend (PointerEventScope) -> Unit
                block(scope)
                awaitAllPointersUp(scope)
            } catch (e: CancellationException) {
                // A cancelled gesture is swallowed while the context is active; once it is
                // inactive, the exception is rethrown and ends the loop.
                if (!context.isActive) throw e
                // Lifting all pointers first stops the next run from picking up the interrupted
                // gesture.
                awaitAllPointersUp(scope)
            }
        }
    }
}
