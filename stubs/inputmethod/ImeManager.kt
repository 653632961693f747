// Stand-in (renamed library internal ui's InputMethodManagerImpl, named by StateMachineSuspendBlock case 4): only the members those lines use; the app never runs them.
package inputmethod

import android.view.View

class ImeManager(view: View)
