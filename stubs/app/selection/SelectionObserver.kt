// Stand-in (renamed library API): foundation's text-field mouse selection observer (internal) under an R8 name.
package app.selection

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import app.pointer.PointerEventInfo

/** The selection a mouse drag makes in a text field, through the field's selection manager. */
interface SelectionObserver {
    val manager: Manager

    fun updateSelection(value: TextFieldValue, position: Offset, isStartOfSelection: Boolean, adjustment: SelectionAdjustments.Adjustment)

    fun onDrag(change: PointerEventInfo.Change, adjustment: SelectionAdjustments.Adjustment)

    /** The text field's selection manager (TextFieldSelectionManager): the members the drag uses. */
    interface Manager {
        val enabled: Boolean
        val value: TextFieldValue
        val state: FieldState?
        val focusRequester: FocusRequester?
        var dragBeginPosition: Offset
        var previousRawDragOffset: Int

        fun setInSelectionMode(inSelectionMode: Boolean)
    }

    /** The field's state: its text layout, null before the first layout. */
    interface FieldState {
        val layoutResult: Any?
    }
}
