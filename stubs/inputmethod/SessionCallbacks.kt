// Stand-in (renamed library internal ui's text-input session callbacks, named by StateMachineSuspendBlock case 4): only the members those lines use; the app never runs them.
package inputmethod

class SessionCallbacks(request: SessionRequest)
