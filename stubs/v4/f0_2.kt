// Stand-in (renamed library API): ui-geometry CornerRadiusKt under its R8 name, b(x, y) = CornerRadius(x, y) packed as a long.
package v4

object f0_2 {
    @JvmStatic fun b(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
