// Stand-in (renamed library API): work-runtime's broadcast constraint trackers under one R8 name, by kind.
package app.main

import android.content.Context
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/** Kind 0 battery charging, 1 battery not low, else storage not low. */
fun BroadcastConstraintTracker(context: Context, executor: TaskExecutor, kind: Int): ConstraintTracker<*> = when (kind) {
    0 -> BatteryChargingTracker(context, executor)
    1 -> BatteryNotLowTracker(context, executor)
    else -> StorageNotLowTracker(context, executor)
}
