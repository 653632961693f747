// Stand-in (renamed library API): work-runtime's GreedyScheduler under an R8 name, taking the trackers in a DaoHolder.
package app.main

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.WorkLauncher
import androidx.work.impl.background.greedy.GreedyScheduler

fun GreedyScheduler(context: Context, config: Configuration, trackers: DaoHolder, processor: Processor, launcher: WorkLauncher, executor: DaoHolder) =
    GreedyScheduler(context, config, trackers.trackers(context, executor), processor, launcher, executor)
