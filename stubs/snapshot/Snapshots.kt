// Stand-in (renamed library internal runtime's global snapshot state, SnapshotKt, named by StateMachineSuspendBlock case 7): only the members those lines use; the app never runs them.
package snapshot

object Snapshots {
    val lock = Any()
    var writeObservers: List<(Any) -> Unit> = emptyList()

    /**
     * Always throws here, unlike the runtime's call.
     */
    fun advanceGlobal(callback: (Any?) -> Unit): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
