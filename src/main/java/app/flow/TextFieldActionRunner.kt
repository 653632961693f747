package app.flow

import selection.SelectionManager

/**
 * Runs one [SelectionManager] operation picked by [action]; actions 0 to 3
 * return true, actions 4 to 6 also hide the selection toolbar afterwards.
 */
class TextFieldActionRunner(
    val editor: SelectionManager,
    val action: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Actions 4 to 6 and unknown values return Unit; any value outside 0 to 6 resets the
        // selection.
        when (action) {
            0 -> { editor.selectAll(); return true }
            1 -> { editor.copy(true); return true }
            2 -> { editor.cut(true); return true }
            3 -> { editor.paste(); return true }
            4 -> { editor.cut(true); editor.hideSelectionToolbar(); return Unit }
            5 -> { editor.paste(); editor.hideSelectionToolbar(); return Unit }
            6 -> { editor.selectAll(); editor.hideSelectionToolbar(); return Unit }
            else -> { editor.resetSelection(); return Unit }
        }
    }
}
