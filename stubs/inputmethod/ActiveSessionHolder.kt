// Stand-in (renamed library internal ui's text-input service session holder, named by StateMachineSuspendBlock case 4): only the members those lines use; the app never runs them.
package inputmethod

interface ActiveSessionHolder {
    var current: TextInputSession?
}
