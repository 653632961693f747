// Stand-in (renamed library API): compose-ui CornerRadius x/y getters under an R8 holder.
package app.geometry

/** The horizontal and vertical radius of a corner. */
object CornerMath {
    fun x(corner: RoundRectCorner): Float = corner.x
    fun y(corner: RoundRectCorner): Float = corner.y
}
