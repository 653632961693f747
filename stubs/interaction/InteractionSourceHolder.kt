// Stand-in (renamed library internal foundation's clickable interaction-source holder, named by StateMachineSuspendBlock case 2): only the members those lines use; the app never runs them.
package interaction

interface InteractionSourceHolder
