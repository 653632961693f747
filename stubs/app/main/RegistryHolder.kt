// Stand-in (renamed library API): foundation LazySaveableStateHolder (internal), a SaveableStateRegistry over the host's.
package app.main

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** The registry AppHelpers.ThemedContainer provides: restores [restored], keeps what [host] can save; hands on to runtime's registry. */
class RegistryHolder(host: SaveableStateRegistry?, restored: Map<String, List<Any?>>) :
    SaveableStateRegistry by SaveableStateRegistry(restored, { host?.canBeSaved(it) ?: true }) {
    fun saveState(): Map<String, List<Any?>> = performSave()
}
