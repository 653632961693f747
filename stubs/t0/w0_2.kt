// Stand-in (renamed library API: runtime's FloatState, named by CoroutineBlock kind 5): hands on to the real one, with the members those lines use.
package t0

import androidx.compose.runtime.FloatState

interface w0_2 : FloatState {
    /** g = floatValue */
    fun g(): Float = floatValue
}
