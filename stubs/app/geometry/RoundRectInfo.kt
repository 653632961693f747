// Stand-in (renamed library API): compose-ui geometry RoundRect under an R8 name, with its corners under their short names.
package app.geometry

import androidx.compose.ui.geometry.RoundRect

/** A rounded rectangle's four corner radii. */
class RoundRectInfo(val real: RoundRect) {
    val topLeft: RoundRectCorner get() = real.topLeftCornerRadius
    val topRight: RoundRectCorner get() = real.topRightCornerRadius
    val bottomLeft: RoundRectCorner get() = real.bottomLeftCornerRadius
    val bottomRight: RoundRectCorner get() = real.bottomRightCornerRadius
}
