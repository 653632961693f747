// Stand-in (renamed library internal runtime's recomposition loop block, named by StateMachineSuspendBlock case 7): only the members those lines use; the app never runs them.
package runtime

interface RecomposeAction
