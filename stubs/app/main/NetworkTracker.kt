// Stand-in (renamed library API): work-runtime's NetworkStateTracker factory under an R8 name.
package app.main

import android.content.Context
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

fun NetworkTracker(context: Context, executor: TaskExecutor) = NetworkStateTracker(context, executor)
