// Stand-in (renamed library API: ui-text's TextRange.max, named by StateMachineSuspendBlock case 1): hands on to the real one, with the members those lines use.
package textlayout

import androidx.compose.ui.text.TextRange

object TextRanges {
    fun max(range: TextRange): Int = range.max
}
