// Stand-in (renamed library internal runtime's empty snapshot callback, named by StateMachineSuspendBlock case 7): only the members those lines use; the app never runs them.
package snapshot

object SnapshotCallbacks {
    val empty: (Any?) -> Unit = {}
}
