/*
 * Launches a coroutine that watches each scheduler controller that constrains a work spec and
 * forwards every state it emits to a listener; the returned Job is the handle that stops the
 * watch.
 */
package constraints

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import scheduler.RunnableScheduler

val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

internal fun startTracking(
    scheduler: RunnableScheduler,
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: Exchange
): Job {
    // This Job is the parent of the launched coroutine, so cancelling the returned Job cancels the
    // collection.
    val job = Job()
    CoroutineScope(dispatcher + job).launch {
        // Controllers that don't constrain the spec are dropped, and the rest are merged, so
        // updates reach the listener in the order they are emitted, not in controller order.
        scheduler.controllers
            .filter { it.isConstrained(spec) }
            .map { it.asFlow() }
            .merge()
            .collect { listener.onConstraintChanged(spec, it) }
    }
    return job
}
