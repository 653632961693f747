// Stand-in (renamed library internal ui's platform text-input request, named by StateMachineSuspendBlock case 4): only the members those lines use; the app never runs them.
package inputmethod

interface SessionRequest
