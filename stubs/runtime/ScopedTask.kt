// Stand-in (renamed library internal runtime's recomposition loop coroutine, named by StateMachineSuspendBlock case 7): only the members those lines use; the app never runs them.
package runtime

import kotlinx.coroutines.CoroutineScope

class ScopedTask(action: RecomposeAction, clock: FrameClockHolder, kind: Int) {
    /**
     * Throws instead of running the loop.
     */
    suspend fun run(scope: CoroutineScope): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
