/*
 * Maps a tap on a day chart to the index of the slot under it, and reports only taps that land on
 * a slot.
 */
package analytics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The tap handler of a day chart: the plot starts [leftMargin] px from the left and splits the rest
 * of the width into [count] equal slots; a tap inside a slot hands its index to [onIndex].
 */
class ChartTapHandler(
    private val scope: PointerInputScope,
    private val leftMargin: Float,
    private val count: Int,
    private val onIndex: (Int) -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (offset.x < leftMargin || count <= 0) return
        // Example: width 400, margin 40 and count 4 give slots 90 px wide, so a tap at x 130 gives
        // 90 / 90 = 1.
        val index = ((offset.x - leftMargin) / ((scope.size.width - leftMargin) / count)).toInt()
        // A tap at the right edge, x 400, computes 4 and is dropped.
        if (index in 0 until count) onIndex(index)
    }
}
