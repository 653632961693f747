// Stand-in (renamed library API): work-runtime's GreedyScheduler under an R8 name, taking the trackers in a WorkTaskExecutor.
package app.main

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.WorkLauncher
import androidx.work.impl.background.greedy.GreedyScheduler

fun GreedyScheduler(context: Context, config: Configuration, trackers: WorkTaskExecutor, processor: Processor, launcher: WorkLauncher, executor: WorkTaskExecutor) =
    GreedyScheduler(context, config, trackers.trackers(context, executor), processor, launcher, executor)
