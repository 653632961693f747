// Stand-in (renamed library API): compose-ui PointerInputChange changedToDown/changedToUp under an R8 holder.
package app.pointer

import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp

/** Whether a change is a press or a release not yet consumed. */
object PointerChecks {
    fun changedToDown(change: PointerEventInfo.Change): Boolean = change.real.changedToDown()
    fun changedToUp(change: PointerEventInfo.Change): Boolean = change.real.changedToUp()
}
