// Stand-in (renamed library API): compose-ui AwaitPointerEventScope under an R8 name in app.sync; the members called.
package app.sync

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.ViewConfiguration

/** A pointer-input scope: the next event of a pass, the current event and the view configuration. */
interface SyncScope {
    val viewConfiguration: ViewConfiguration
    val currentEvent: SyncOperatorsState

    suspend fun awaitEvent(pass: PointerEventPass): SyncOperatorsState
}
