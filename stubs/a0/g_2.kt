// Stand-in (renamed library internal foundation's drag lambda, named by ActionContinuation case 9): only the members those lines use; the app never runs them.
package a0

class g_2(tracker: Any?, kind: Int, node: Any?) : (Any?, Any?) -> Unit {
    /**
     * Always throws UnsupportedOperationException; the library's drag lambda runs its handling.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
