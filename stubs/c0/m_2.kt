// Stand-in (renamed library internal foundation's drag-start lambda, named by ActionContinuation case 9): only the members those lines use; the app never runs them.
package c0

class m_2(node: Any?, kind: Int, tracker: Any?) : (Any?) -> Unit {
    /**
     * Always throws UnsupportedOperationException, unlike the library's lambda.
     */
    override fun invoke(p1: Any?): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
