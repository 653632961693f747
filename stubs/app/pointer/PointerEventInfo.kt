// Stand-in (renamed library API): compose-ui PointerEvent under an R8 name, with its changes.
package app.pointer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/** One pointer event: its changes, one per pointer. */
class PointerEventInfo(val real: PointerEvent) {
    val changes: List<Change> get() = real.changes.map(::Change)

    /** One pointer's change; [type] is the pointer type's number (1 touch, 2 mouse, 3 stylus, 4 eraser, 0 unknown). */
    class Change(val real: PointerInputChange) {
        val id: PointerId get() = real.id
        val position: Offset get() = real.position
        val uptimeMillis: Long get() = real.uptimeMillis
        val type: Int
            get() = when (real.type) {
                PointerType.Touch -> 1
                PointerType.Mouse -> 2
                PointerType.Stylus -> 3
                PointerType.Eraser -> 4
                else -> 0
            }

        fun consume() = real.consume()
    }
}
