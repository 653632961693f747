// Stand-in (renamed library API): foundation LazyListMeasuredItem (internal) under an R8 name: the values it is built from.
package app.lazylist

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.gestures.Orientation

/** One measured lazy-list item as the list builds it. */
data class LazyItemInfo(
    val index: Int,
    val spacing: Int,
    val contentType: Any?,
    val constraints: Long,
    val key: Any,
    val orientation: Orientation,
    val horizontalAlignment: Alignment.Horizontal?,
    val verticalAlignment: Alignment.Vertical?,
    val layoutDirection: LayoutDirection,
    val reverseLayout: Boolean,
)
