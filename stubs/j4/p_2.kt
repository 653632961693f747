// Stand-in (renamed library internal R8-merged flow collector lambdas of navigation-compose and foundation, named by CoroutineBlock kinds 7, 10 and ActionContinuation case 12): only the members those lines use; the app never runs them.
package j4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class p_2(first: Any?, kind: Int, scope: CoroutineScope?) : FlowCollector<Any?> {
    /** ActionContinuation case 12: the collectIsPressedAsState collector (interactions list, pressed state). */
    constructor(interactions: Any?, state: Any?) : this(interactions, 0, null)

    /**
     * emit always throws here; the library collector updates the pressed state.
     */
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
