// Stand-in (renamed library API): ui-graphics VectorKt under its R8 name, a = DefaultFillType (PathFillType.NonZero, value 0).
package s1

object i0_2 {
    /** PathFillType.NonZero's value; its constructor is internal, so the value is written out. */
    @JvmField val a: Int = 0
}
