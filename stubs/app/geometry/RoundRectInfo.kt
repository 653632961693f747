// Stand-in (renamed library API): compose-ui geometry RoundRect under an R8 name, with its corners under their short names.
package app.geometry

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect

/** A rounded rectangle's four corner radii. */
class RoundRectInfo(val real: RoundRect) {
    val topLeft: CornerRadius get() = real.topLeftCornerRadius
    val topRight: CornerRadius get() = real.topRightCornerRadius
    val bottomLeft: CornerRadius get() = real.bottomLeftCornerRadius
    val bottomRight: CornerRadius get() = real.bottomRightCornerRadius
}
