// Stand-in (renamed library API): a kotlinx.coroutines sync primitive under an R8 name; hands on to its Semaphore.
package app.lock

/** A counting semaphore; tryAcquire takes a permit when one is free, without waiting. */
class Semaphore(permits: Int) {
    private val real = kotlinx.coroutines.sync.Semaphore(permits)

    fun tryAcquire(@Suppress("UNUSED_PARAMETER") owner: Any?, @Suppress("UNUSED_PARAMETER") flag: Boolean): Boolean = real.tryAcquire()

    fun release() = real.release()
}
