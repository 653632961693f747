/*
 * Reacts to the text field being placed on screen by recording the new coordinates in the shared
 * TextFieldState and its layout result. Only while focused does it refresh toolbar and handle
 * visibility and report the focused rect. It then pushes the current text layout, with the visible
 * and decoration bounds, to the platform input service. The value and offset mapping are fixed at
 * construction, so each instance reports the state it was built with.
 */
package app.flow

import bounds.visibleBounds
import handles.isHandleInVisibleBounds
import input.OffsetMapping
import input.TextFieldValue
import layout.LayoutCoordinates
import platform.WindowInfo
import selection.SelectionManager

/**
 * Called when the text field is positioned: stores the coordinates, updates
 * toolbar and handle visibility, and passes the new layout to an open input session.
 */
class TextFieldCoordinatesListener(
    val state: TextFieldState,
    val focused: Boolean,
    val platformFocus: WindowInfo,
    val editor: SelectionManager,
    val value: TextFieldValue,
    val layout: OffsetMapping,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        val state = this.state
        state.layoutCoordinates = coordinates
        // The layout result keeps its own copy of the inner coordinates, and the session update
        // below reads that copy back.
        state.layoutResult?.innerTextFieldCoordinates = coordinates
        if (focused) {
            // In selection mode the toolbar shows only when the floating-toolbar flag and window
            // focus both hold. Otherwise it is hidden.
            if (state.handleState == HandleState.Selection) {
                if (state.showFloatingToolbar && platformFocus.isWindowFocused) editor.showSelectionToolbar()
                else editor.hideSelectionToolbar()
                state.showSelectionHandleStart = isHandleInVisibleBounds(editor, true)
                state.showSelectionHandleEnd = isHandleInVisibleBounds(editor, false)
                // Here the cursor handle follows whether the selection is collapsed, not whether
                // it lies within the visible bounds.
                state.showCursorHandle = value.selection.collapsed
            } else if (state.handleState == HandleState.Cursor) {
                state.showCursorHandle = isHandleInVisibleBounds(editor, true)
            }
            notifyFocusedRect(state, value, layout)
            val layoutResult = state.layoutResult
            if (layoutResult != null) {
                val session = state.inputSession
                if (session != null && state.hasFocus) {
                    val inner = layoutResult.innerTextFieldCoordinates
                    // A detached inner node skips the update, because its bounds and its root
                    // transform are read below.
                    if (inner != null && inner.isAttached) {
                        val decoration = layoutResult.decorationBoxCoordinates
                        if (decoration != null) {
                            val textLayout = layoutResult.value
                            val innerBounds = visibleBounds(inner)
                            // The decoration box bounds are expressed in the inner field's local
                            // coordinates.
                            val decorationBounds = inner.localBoundingBoxOf(decoration, false)
                            // Only the session that is currently open may receive the layout.
                            if (session.inputService.currentSession.get() == session) {
                                session.platformService.updateTextLayoutResult(
                                    value,
                                    layout,
                                    textLayout,
                                    { matrix -> inner.transformToRoot(matrix) },
                                    innerBounds,
                                    decorationBounds,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
