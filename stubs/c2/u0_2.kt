// Stand-in (renamed library API): ui LayoutCoordinatesKt under its R8 name; f = findRootCoordinates.
package c2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

/** f(coordinates) = coordinates.findRootCoordinates(), whose U(child, clip) = localBoundingBoxOf(child, clip). */
object u0_2 {
    /**
     * Returns a Root wrapper rather than the LayoutCoordinates that findRootCoordinates gives.
     */
    @JvmStatic fun f(coordinates: LayoutCoordinates): Root = Root(coordinates.findRootCoordinates())

    class Root(private val root: LayoutCoordinates) {
        fun U(child: LayoutCoordinates, clipBounds: Boolean): Rect = root.localBoundingBoxOf(child, clipBounds)
    }
}
