// Stand-in (renamed library internal animation-core's SeekableTransitionState.SeekingAnimationState, named by StateMachineSuspendBlock case 6): only the members those lines use; the app never runs them.
package app.animation

class SeekingAnimationState {
    var spec: Spec? = null
    var isComplete = false
    var start = 0f
    val value = AnimationVector(0f)
    var durationNanos = 0L
    var playTimeNanos = 0L
    var initialVelocity: AnimationVector? = null
    var remainingNanos = 0L

    /** The animation spec (VectorizedAnimationSpec): its velocity at a play time. */
    interface Spec {
        fun velocityAt(playTimeNanos: Long, value: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): Any?
    }
}
