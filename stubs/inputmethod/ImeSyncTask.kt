// Stand-in (renamed library internal ui's text-input cursor-sync coroutine, named by StateMachineSuspendBlock case 4): only the members those lines use; the app never runs them.
package inputmethod

import kotlinx.coroutines.CoroutineScope

class ImeSyncTask(holder: ActiveSessionHolder, imeManager: ImeManager, kind: Int) {
    /**
     * Always throws UnsupportedOperationException, unlike the library's coroutine.
     */
    suspend fun run(scope: CoroutineScope): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
