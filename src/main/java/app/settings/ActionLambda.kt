/*
 * Lets one FlowCollector class serve several callers: each emitted value is routed by kind, and
 * captured must have the type that kind casts to, or the cast throws. Kind 0 ignores the value and
 * reloads the account links. Kind 2 acts only on SDK 34 or higher. Any kind not listed passes the
 * size of the emitted list to the captured collector.
 */
package app.settings

import android.os.Build
import kotlinx.coroutines.flow.FlowCollector

/** Flow collectors sharing one class; [kind] selects which body runs. */
internal class ActionLambda(
    private val kind: Int,
    private val captured: Any,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (captured as AccountViewModel).loadLinks()
            1 -> (captured as f2.d2_2).f.h((value as Number).toFloat())
            2 -> {
                val handle = captured as i0.p_2
                if (Build.VERSION.SDK_INT >= 34) {
                    i0.f_2.a.a(handle.a(), handle.b)
                }
            }
            else -> (captured as FlowCollector<Int>).emit((value as List<*>).size)
        }
    }
}
