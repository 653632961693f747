// Stand-in (renamed library API: foundation's awaitEachGesture, named by StateMachineSuspendBlock case 10): hands on to the real one, with the members those lines use.
package app.gesture

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

object GestureLoops {
    suspend fun forEachGesture(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) =
        scope.awaitEachGesture(block)
}
