// Stand-in (renamed library internal R8-merged snapshot-read lambdas of navigation-compose, named by CoroutineBlock kind 7): only the members those lines use; the app never runs them.
package j4

class w_2(first: Any?, kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("library internal: not run by the app")
}
