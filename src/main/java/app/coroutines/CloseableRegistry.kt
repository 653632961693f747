/*
 * Collects AutoCloseable objects under a lock until the registry is marked closed; after that,
 * each new one is closed at once instead of being stored.
 */
package app.coroutines

import androidx.room.b_2

class CloseableRegistry {

    companion object {

        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            // Null is ignored, and any Exception from b_2.t is rethrown wrapped in a
            // RuntimeException.
            if (closeable != null) {
                try {
                    b_2.t(closeable)
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    @Volatile
    var closed = false
    val lock = DefaultInitializer()
    val keyToCloseables = mutableMapOf<Any, Any>()
    val closeables = mutableSetOf<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) {
            // Because this is a set, adding the same object twice keeps only one entry.
            closeables.add(closeable)
        }
    }
}
