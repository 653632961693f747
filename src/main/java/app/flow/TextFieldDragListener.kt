/*
 * Handles a tap on a text field through the shared TextFieldState. It gains focus or shows the
 * keyboard. Outside selection mode it then places a collapsed selection at the tapped offset, and
 * in selection mode it deselects at that point.
 */
package app.flow

import focus.Function0Holder
import geometry.Offset
import input.OffsetMapping
import ranges.textRange
import selection.SelectionManager

/**
 * Tap handler of a text field: focuses it or shows the keyboard, then either
 * moves the cursor to the tapped position or clears the current selection.
 */
class TextFieldDragListener(
    val state: TextFieldState,
    val gestureDetector: Function0Holder,
    val fromHandle: Boolean,
    val selectionEnabled: Boolean,
    val editor: SelectionManager,
    val layout: OffsetMapping,
) : (Offset) -> Unit {

    override fun invoke(position: Offset) {
        val state = this.state
        // An unfocused field requests focus. A focused field shows the keyboard unless the tap
        // came from a handle.
        if (!state.hasFocus) {
            gestureDetector.requestFocus()
        } else if (!fromHandle) {
            state.keyboardController?.show()
        }
        if (state.hasFocus && selectionEnabled) {
            if (state.handleState != HandleState.Selection) {
                val layoutResult = state.layoutResult
                if (layoutResult != null) {
                    // The tap position gives a transformed offset, which is mapped back to the
                    // original text. For example, original offset 5 becomes the selection 5..5.
                    val offset = layout.transformedToOriginal(layoutResult.getOffsetForPosition(position, true))
                    state.onValueChange(state.processor.value.copy(selection = textRange(offset, offset)))
                    // The cursor handle appears only when the text is non-empty.
                    if (state.textDelegate.text.text.length > 0) {
                        state.handleState = HandleState.Cursor
                    }
                }
            } else {
                editor.deselect(position)
            }
        }
    }
}
