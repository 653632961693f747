// Stand-in (renamed library internal foundation's clickable press handler, a suspend (PressGestureScope, Offset) lambda, named by StateMachineSuspendBlock case 2): only the members those lines use; the app never runs them.
package app.flow

import androidx.compose.runtime.MutableState
import interaction.InteractionSourceHolder
import kotlin.coroutines.Continuation
import app.gesture.EventChannel

class PressGestureBlock(
    channel: EventChannel,
    state: MutableState<Any?>,
    source: InteractionSourceHolder,
    completion: Continuation<*>?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Always throws; the library's press handler tracks the press.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
