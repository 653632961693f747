// Stand-in (renamed library internal ui's PlatformTextInputSessionScope, named by StateMachineSuspendBlock case 4): only the members those lines use; the app never runs them.
package inputmethod

import android.view.View

interface ScreenHost {
    val view: View

    /** Runs the input session until it is cancelled. */
    suspend fun runSession(session: TextInputSession): Nothing
}
