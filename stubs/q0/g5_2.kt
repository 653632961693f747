// Stand-in (renamed library internal R8-merged lambda class of foundation/material internals, named by CoroutineBlock kinds 0, 24, 25 and ActionContinuation): only the members those lines use; the app never runs them.
package q0

class g5_2(private val first: Any?, private val kind: Int, private val second: Any?) : (Any?) -> Any? {
    /**
     * Always throws, unlike the library lambda it imitates.
     */
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
