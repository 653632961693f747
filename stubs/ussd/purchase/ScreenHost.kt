// Stand-in (renamed library internal ui's PlatformTextInputSessionScope, named by StateMachineSuspendBlock case 4): only the members those lines use; the app never runs them.
package ussd.purchase

import android.view.View
import inputmethod.TextInputSession

interface ScreenHost {
    val view: View

    /** Runs the input session until it is cancelled. */
    suspend fun runSession(session: TextInputSession): Nothing
}
