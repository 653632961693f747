// Stand-in (renamed library internal runtime's GlobalSnapshot, named by CoroutineBlock kind 2): only the members those lines use; the app never runs them.
package d1

abstract class c_2 {
    /** The objects modified since the last apply. */
    abstract val h: Modified?

    interface Modified {
        fun h(): Boolean
    }
}
