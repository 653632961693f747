// Stand-in (renamed library internal: runtime's recomposer write-observer lambda, named by StateMachineSuspendBlock case 7): only the members those lines use; the app never runs them.
package snapshot

class WriteObserver(kind: Int, owner: Any?) : (Any) -> Unit {
    /**
     * Always throws here, unlike the runtime's observer.
     */
    override fun invoke(p1: Any): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
