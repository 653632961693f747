// Stand-in (renamed library internal: runtime's handle of a global write observer, named by StateMachineSuspendBlock case 7): only the members those lines use; the app never runs them.
package snapshot

class ObserverHandle(private val observer: (Any) -> Unit) {
    fun dispose() {
        synchronized(Snapshots.lock) { Snapshots.writeObservers -= observer }
    }
}
