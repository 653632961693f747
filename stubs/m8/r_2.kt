// Stand-in (renamed library internal foundation's R8-merged gesture callback lambdas, named by ActionContinuation case 2, 7): only the members those lines use; the app never runs them.
package m8

class r_2(kind: Int, target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
