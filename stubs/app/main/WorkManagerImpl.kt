// Stand-in (renamed library API): work-runtime's WorkManagerImpl under an R8 name; its constructor takes the trackers in a WorkTaskExecutor.
package app.main

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase

typealias WorkManagerImpl = androidx.work.impl.WorkManagerImpl

fun WorkManagerImpl(context: Context, config: Configuration, executor: WorkTaskExecutor, database: WorkDatabase,
    schedulers: List<Scheduler>, processor: Processor, trackers: WorkTaskExecutor) =
    androidx.work.impl.WorkManagerImpl(context, config, executor, database, schedulers, processor, trackers.trackers(context, executor))
