// Stand-in (renamed library internal R8-merged snapshot-read lambdas of animation, named by CoroutineBlock kind 12): only the members those lines use; the app never runs them.
package r

class n_2(first: Any?, kind: Int) : () -> Any? {
    /**
     * Throws, unlike the library lambda.
     */
    override fun invoke(): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
