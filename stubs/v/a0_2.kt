// Stand-in (renamed library internal foundation's drag-cancel and start-condition lambdas, named by ActionContinuation case 9): only the members those lines use; the app never runs them.
package v

class a0_2(node: Any?, kind: Int) : () -> Any? {
    /**
     * Always throws, unlike the library's lambdas.
     */
    override fun invoke(): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
