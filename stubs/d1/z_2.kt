// Stand-in (renamed library internal runtime's SnapshotStateObserver, named by CoroutineBlock kind 17): only the members those lines use; the app never runs them.
package d1

abstract class z_2 {
    /** c = observeReads(scope, onChanged, block) */
    abstract fun c(scope: Any?, onChanged: Any?, block: Any?)
}
