// Stand-in (renamed library API: animation-core's AnimationVector1D, named by StateMachineSuspendBlock case 6; its set is internal to the library, so this holds its one value itself): only the members those lines use; the app never runs them.
package app.animation

class AnimationVector(var value: Float) {
    /**
     * Ignores index; AnimationVector1D sets its value only for index 0.
     */
    fun set(index: Int, value: Float) {
        this.value = value
    }
}
