// Stand-in (renamed library internal ui's PointerInputChange, named by CoroutineBlock kind 27): only the members those lines use; the app never runs them.
package y1

abstract class r_2 {
    /** c = position (a packed Offset) */
    abstract val c: Long
}
