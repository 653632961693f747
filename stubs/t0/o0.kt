// Stand-in (renamed library API): runtime SnapshotMutationPolicy holder under its R8 name, k = structuralEqualityPolicy().
package t0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object o0 {
    @JvmField val k: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
