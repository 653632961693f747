// Stand-in (renamed library API): compose-ui AwaitPointerEventScope under an R8 name; the members called.
package app.pointer

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.ViewConfiguration

/** A pointer-input scope: the next event of a pass, the current event and the view configuration. */
interface AwaitPointerScope {
    val viewConfiguration: ViewConfiguration
    val currentEvent: PointerEventInfo

    suspend fun awaitEvent(pass: PointerEventPass): PointerEventInfo
}
