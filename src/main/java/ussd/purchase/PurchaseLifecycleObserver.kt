/*
 * Ties a recomposer and optional helpers to a lifecycle. On ON_CREATE it starts a coroutine that,
 * when a duration-scale holder is set, seeds its scale factor from the animation-scale flow and
 * launches a job tracking it, then runs a block in the recomposer's context. When that block ends,
 * fails or is cancelled, the tracking job is cancelled and the observer removes itself. ON_START
 * opens the pausable clock's latch and clears the recomposer's q flag, ON_STOP sets that flag
 * again, and ON_DESTROY calls s().
 */
package ussd.purchase

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseLifecycleObserver(
    val scope: CoroutineScope,
    val pausableClock: PausableClock?,
    val recomposer: t0.k1_2,
    val durationScaleRef: Ref.ObjectRef<DurationScaleHolder?>,
    val view: View
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Declared outside the when so it can be taken inside the recomposer lock and resumed
        // after the lock is released.
        var continuation: CancellableContinuation<Unit>? = null
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // UNDISPATCHED runs the body on the calling thread until its first suspension, so
                // the scale factor is seeded before this callback returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    var scaleJob: Job? = null
                    try {
                        val durationScale = durationScaleRef.element
                        if (durationScale != null) {
                            val scaleFlow = animationScaleFlow(view.context.applicationContext)
                            durationScale.scaleFactor.h(scaleFlow.value)
                            @Suppress("UNCHECKED_CAST")
                            scaleJob = launch(
                                block = a5.c_2(scaleFlow, durationScale, null, 13) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        @Suppress("UNCHECKED_CAST")
                        withContext(
                            recomposer.a,
                            g0.n_2(
                                recomposer,
                                t0.j1_2(recomposer, null),
                                t0.d_2.F(coroutineContext),
                                null,
                                7
                            ) as suspend CoroutineScope.() -> Any?
                        )
                    } finally {
                        // The finally block runs on normal end, exception or cancellation alike,
                        // so the observer is removed in every one of those cases.
                        scaleJob?.cancel()
                        source.lifecycle.removeObserver(this@PurchaseLifecycleObserver)
                    }
                }
            }
            Lifecycle.Event.ON_START -> {
                val clock = pausableClock
                if (clock != null) {
                    val latch = clock.latch as t0.l0
                    synchronized(latch.a) {
                        // Taking latch.a again is allowed because JVM monitors are reentrant.
                        val isOpen = synchronized(latch.a) { latch.d }
                        if (!isOpen) {
                            // Swap the waiting list with the spare one before waking the waiters.
                            val awaiters = latch.b
                            latch.b = latch.c
                            latch.c = awaiters
                            latch.d = true
                            // Waiters are resumed while latch.a is still held.
                            for (index in 0 until awaiters.size) {
                                @Suppress("UNCHECKED_CAST")
                                (awaiters[index] as Continuation<Unit>).resume(Unit)
                            }
                            // Clearing the old list after resuming leaves it empty, ready to serve
                            // as the spare list on the next swap.
                            awaiters.clear()
                        }
                    }
                }
                synchronized(recomposer.b) {
                    if (recomposer.q) {
                        recomposer.q = false
                        continuation = recomposer.t()
                    }
                }
                // Resuming outside the synchronized block keeps the resumed code from running
                // while recomposer.b is held.
                continuation?.resume(Unit)
            }
            Lifecycle.Event.ON_STOP -> {
                synchronized(recomposer.b) {
                    recomposer.q = true
                }
            }
            Lifecycle.Event.ON_DESTROY -> recomposer.s()
            else -> {}
        }
    }
}
