// Stand-in (renamed library API): ui-geometry SizeKt under its R8 name, f(w, h) = Size(w, h) packed as a long.
package j9

object l_2 {
    @JvmStatic fun f(width: Float, height: Float): Long = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
