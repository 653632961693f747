// Stand-in (renamed library API): ui-geometry OffsetKt under its R8 name, e(x, y) = Offset(x, y) packed as a long.
package a

object a_2 {
    @JvmStatic fun e(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
