// Stand-in: an R8 outline under the renamed name u4.y_2: h(state) = state.value as Boolean.
package u4

import androidx.compose.runtime.State

object y_2 {
    @JvmStatic fun h(state: State<*>): Boolean = state.value as Boolean
}
