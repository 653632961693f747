// Stand-in (renamed library API: foundation's MutatorMutex, its private members, named by ussd/purchase/PurchaseCoroutine's mutateBlock): only the members those lines use; the app never runs them.
package s

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

class e0_2 {
    /** a = the current mutator */
    val a = AtomicReference<d0_2?>(null)
    /** b = the mutex the mutation holds */
    val b = Mutex()
}
