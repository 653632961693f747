// Stand-in (renamed library API): foundation TextDragObserver (internal) under an R8 name; the members called.
package app.text

import androidx.compose.ui.geometry.Offset
import app.pointer.PointerEventInfo

/** Hears a drag over text: its start, each move, its end or its cancellation. */
interface TextDragObserver {
    fun onStart(startPoint: Offset)
    fun onDrag(change: PointerEventInfo.Change)
    fun onStop()
    fun onCancel()
}
