// Stand-in (renamed library internal foundation's ScrollableNode, named by StateMachineSuspendBlock case 9): only the members those lines use; the app never runs them.
package nestedscroll

interface ScrollNode {
    companion object {
        fun resolveSettings(node: ScrollNode, config: ScrollConfig): Any? = throw UnsupportedOperationException("library internal: not run by the app")
    }
}
