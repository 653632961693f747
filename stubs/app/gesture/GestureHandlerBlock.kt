// Stand-in (renamed library internal foundation's detectTapAndPress gesture body, named by StateMachineSuspendBlock case 10): only the members those lines use; the app never runs them.
package app.gesture

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class GestureHandlerBlock(
    scope: CoroutineScope,
    onPress: Function3<*, *, *, *>,
    onTap: Function1<*, *>,
    pressScope: PressScope,
    completion: Continuation<*>?,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(p1: AwaitPointerEventScope): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
