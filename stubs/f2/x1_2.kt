// Stand-in (renamed library internal ui's GlobalSnapshotManager, named by CoroutineBlock kind 2): only the members those lines use; the app never runs them.
package f2

import java.util.concurrent.atomic.AtomicBoolean

object x1_2 {
    @JvmField val b = AtomicBoolean(false)
}
