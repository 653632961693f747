// Stand-in (renamed library API): WorkManagerTaskExecutor's main-thread executor (an anonymous class) under an R8 name.
package app.main

import android.os.Handler
import java.util.concurrent.Executor

/** Runs each task on the main thread, through the Handler in the holder's third slot. */
class TaskQueueAdapter(private val holder: WorkTaskExecutor) : Executor {
    override fun execute(command: Runnable) {
        (holder.third as Handler).post(command)
    }
}
