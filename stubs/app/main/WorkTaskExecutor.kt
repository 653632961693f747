// Stand-in (renamed library API): work-runtime's WorkManagerTaskExecutor under an R8 name, as a four-slot holder; AppHelpers also fills one with the constraint trackers.
package app.main

import android.content.Context
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.Executor

/**
 * As a task executor: [first] the serial background executor, [second] its coroutine dispatcher, [third] the main-thread
 * Handler, [fourth] the main-thread executor. As trackers: battery charging, network, storage, battery not low.
 */
@Suppress("UNCHECKED_CAST")
class WorkTaskExecutor : TaskExecutor {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    /**
     * Slots stay null until assigned, so these getters throw before then; WorkManagerTaskExecutor
     * fills its executors in its constructor.
     */
    override fun getMainThreadExecutor(): Executor = fourth as Executor
    override fun getSerialTaskExecutor(): SerialExecutor = first as SerialExecutor
    override fun getTaskCoroutineDispatcher(): CoroutineDispatcher = second as CoroutineDispatcher

    /** The slots as work-runtime's Trackers. */
    fun trackers(context: Context, executor: TaskExecutor): Trackers = Trackers(context, executor,
        first as ConstraintTracker<Boolean>, fourth as BatteryNotLowTracker, second as ConstraintTracker<NetworkState>, third as ConstraintTracker<Boolean>)
}
