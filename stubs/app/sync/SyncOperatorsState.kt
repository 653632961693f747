// Stand-in (renamed library API): compose-ui PointerEvent under an R8 name in app.sync, its changes as items.
package app.sync

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/** One pointer event: its changes, one item per pointer. */
class SyncOperatorsState(val real: PointerEvent) {
    val items: List<Item> get() = real.changes.map(::Item)

    /** One pointer's change; [state] is the pointer type's number (1 touch, 2 mouse, 3 stylus, 4 eraser, 0 unknown). */
    class Item(val real: PointerInputChange) {
        val id: PointerId get() = real.id
        val position: Offset get() = real.position
        val uptimeMillis: Long get() = real.uptimeMillis
        val state: Int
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
