// Stand-in (renamed library API): compose-ui PointerInputChange changedToDown/changedToUp under an R8 holder in app.sync.
package app.sync

import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp

/** Whether a change is a press or a release not yet consumed. */
object PointerChecks {
    fun changedToDown(change: SyncOperatorsState.Item): Boolean = change.real.changedToDown()
    fun changedToUp(change: SyncOperatorsState.Item): Boolean = change.real.changedToUp()
}
