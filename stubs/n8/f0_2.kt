// Stand-in: kotlinx.coroutines' StateFlow functions (StateFlowKt) under their renamed name n8.f0_2; each call hands on to the real one.
package n8

import kotlinx.coroutines.flow.MutableStateFlow

object f0_2 {
    /** MutableStateFlow(value) */
    @JvmStatic fun <T> b(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
