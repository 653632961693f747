// Stand-in (renamed library internal ui's DelegatableNode functions, named by CoroutineBlock kinds 6, 9): only the members those lines use; the app never runs them.
package e2

/**
 * Both functions always throw UnsupportedOperationException, unlike the library's.
 */
object f_2 {
    /** The layout node of a pointer input scope. */
    @JvmStatic fun t(scope: Any?): Node = throw UnsupportedOperationException("library internal: not run by the app")

    /** Invalidates a node's drawing. */
    @JvmStatic fun m(node: Any?): Unit = throw UnsupportedOperationException("library internal: not run by the app")

    interface Node {
        val x: Any?
    }
}
