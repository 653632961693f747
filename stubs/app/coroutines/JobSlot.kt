// Stand-in (renamed library internal): a coroutine job slot (an AtomicReference to the running job) that an R8-merged lambda swaps.
package app.coroutines

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class JobSlot {
    val job = AtomicReference<Job?>(null)
}
