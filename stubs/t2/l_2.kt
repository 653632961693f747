// Stand-in (renamed library API: foundation's ForEachGestureKt, named by CoroutineBlock kind 6 and ActionContinuation): hands on to the real one, with the members those lines use.
package t2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

object l_2 {
    /** i = awaitEachGesture(block) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun i(scope: PointerInputScope, block: Any?) =
        scope.awaitEachGesture(block as suspend AwaitPointerEventScope.() -> Unit)
}
