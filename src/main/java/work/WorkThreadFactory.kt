package work

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * [ThreadFactory] naming each thread with a prefix and a running count.
 */
class WorkThreadFactory(private val mWmTask: Boolean) : ThreadFactory {
    private val mThreadCount = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread {
        val prefix = if (mWmTask) "WM.task-" else "androidx.work-"
        // incrementAndGet keeps names unique across threads; the first thread gets suffix 1, e.g.
        // "WM.task-1".
        return Thread(runnable, prefix + mThreadCount.incrementAndGet())
    }
}
