/*
 * Posts a callback to the listener 90 minutes after each token is scheduled. The pending runnables
 * are kept in a map guarded by lock, so cancel can remove both the map entry and the callback
 * posted on the handler.
 */
package app.work

import android.os.Handler
import app.main.DelayedTaskToken
import app.main.TokenListener
import scheduling.HandlerScheduler
import java.util.concurrent.TimeUnit

class TimeoutTokenQueue(
    val runnableScheduler: HandlerScheduler,
    val listener: TokenListener,
) {

    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
    val lock = Any()

    val pending = linkedMapOf<DelayedTaskToken, Runnable>()

    fun cancel(token: DelayedTaskToken) {
        val runnable = synchronized(lock) {
            pending.remove(token)
        }
        // removeCallbacks runs outside the lock; for a token not in the map, remove returns null
        // and nothing is taken off the handler.
        runnable?.let {
            (runnableScheduler.handler as Handler).removeCallbacks(it)
        }
    }

    fun schedule(token: DelayedTaskToken) {
        val runnable = Runnable {
            listener.onToken(token)
        }

        synchronized(lock) {
            pending[token] = runnable
        }
        (runnableScheduler.handler as Handler).postDelayed(runnable, timeoutMillis)
    }
}
