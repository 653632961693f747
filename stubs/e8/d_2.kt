// Stand-in (renamed library API): kotlin.ranges.IntRange under its R8 name, f = first.
package e8

/**
 * Holds only its bounds and, unlike IntRange, cannot be iterated.
 */
class d_2(@JvmField val f: Int, @JvmField val last: Int)
