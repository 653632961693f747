// Stand-in (renamed library API): compose-ui MotionDurationScaleImpl (internal) under its R8 name: its scale as float state f.
package f2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** The animation duration scale of a window; f holds the factor, h(v) sets it. */
class d2_2 {
    @JvmField val f = Scale(mutableFloatStateOf(1f))

    class Scale(private val state: MutableFloatState) {
        fun h(value: Float) {
            state.floatValue = value
        }
    }
}
