// Stand-in (renamed library API): ui-text TextRange under its R8 name, a(x, y) = equals of two packed ranges.
package n2

object h0_2 {
    @JvmStatic fun a(x: Long, y: Long): Boolean = x == y
}
