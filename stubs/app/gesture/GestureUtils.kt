// Stand-in (renamed library API): foundation's internal drag helpers (awaitDragStart, drag, mouse slop) under an R8 holder.
package app.gesture

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChanged
import app.pointer.PointerEventInfo
import app.pointer.AwaitPointerScope

/** Drag tracking over a pointer scope, by pointer id. */
object GestureUtils {
    /** A mouse's slop is 0.125 dp against a touch slop of 18 dp. */
    const val mouseSlopMultiplier: Float = 0.125f / 18f

    /** The pointer's first move while it stays pressed, or null when it is lifted or gone first. */
    suspend fun awaitDragStart(scope: AwaitPointerScope, id: PointerId): PointerEventInfo.Change? {
        // Tracks only this id; foundation's drag helpers switch to another still-pressed pointer
        // when this one lifts, instead of ending.
        while (true) {
            val change = scope.awaitEvent(PointerEventPass.Main).changes.firstOrNull { it.id == id } ?: return null
            if (!change.real.pressed) return null
            if (change.real.positionChanged()) return change
        }
    }

    /** Hands each move of the pointer to [onDrag] until it is lifted (true) or gone (false). */
    suspend fun drag(scope: AwaitPointerScope, id: PointerId, onDrag: (PointerEventInfo.Change) -> Unit): Boolean {
        while (true) {
            val change = scope.awaitEvent(PointerEventPass.Main).changes.firstOrNull { it.id == id } ?: return false
            if (change.real.changedToUp()) return true
            if (change.real.positionChanged()) onDrag(change)
        }
    }
}
