// Stand-in (renamed library API): compose-ui CornerRadius x/y getters under an R8 holder.
package app.geometry

import androidx.compose.ui.geometry.CornerRadius

/** The horizontal and vertical radius of a corner. */
object CornerMath {
    fun x(corner: CornerRadius): Float = corner.x
    fun y(corner: CornerRadius): Float = corner.y
}
