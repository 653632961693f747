// Stand-in (renamed library internal ui's AndroidTextInputSession, named by StateMachineSuspendBlock case 4): only the members those lines use; the app never runs them.
package inputmethod

import android.view.View

class TextInputSession(view: View, callbacks: SessionCallbacks, imeManager: ImeManager)
