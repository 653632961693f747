// Stand-in (renamed library internal foundation's scrollable drag settings, named by StateMachineSuspendBlock case 9): only the members those lines use; the app never runs them.
package nestedscroll

interface ScrollConfig
