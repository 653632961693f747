// Stand-in (renamed library internal runtime's recomposer frame clock, named by StateMachineSuspendBlock case 7): only the members those lines use; the app never runs them.
package runtime

interface FrameClockHolder
