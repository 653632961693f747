// Stand-in (renamed library internal runtime's SnapshotKt, named by CoroutineBlock kind 2): only the members those lines use; the app never runs them.
package d1

import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicReference

object o_2 {
    @JvmField val b = Any()
    @JvmField val i = AtomicReference<Any?>(null)

    /** a = Snapshot.sendApplyNotifications() */
    @JvmStatic fun a() = Snapshot.sendApplyNotifications()
}
