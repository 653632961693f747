// Stand-in (renamed library API): foundation's multi-click counter of text selection (internal) under an R8 name.
package app.pointer

import androidx.compose.ui.platform.ViewConfiguration

/** The view configuration, the previous press and the click count. */
class ClickCounter(val viewConfiguration: ViewConfiguration) {
    var previousDown: PointerEventInfo.Change? = null
    var clickCount: Int = 0
}
