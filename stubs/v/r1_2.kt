// Stand-in (renamed library internal foundation's NoPressGesture holder, named by ActionContinuation case 2): only the members those lines use; the app never runs them.
package v

object r1_2 {
    /**
     * Null here; the library holds a no-op press handler.
     */
    @JvmField val a: Any? = null
}
