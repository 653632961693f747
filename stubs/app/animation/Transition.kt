// Stand-in (renamed library internal animation-core's Transition, its internal setters, named by StateMachineSuspendBlock case 6): only the members those lines use; the app never runs them.
package app.animation

interface Transition {
    fun setTargetState(state: Any?)

    fun setPlayTimeNanos(nanos: Long)
}
