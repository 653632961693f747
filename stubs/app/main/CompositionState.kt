// Stand-in (renamed library API): runtime-saveable SaveableStateHolderImpl (private): saved states by key, over a host registry.
package app.main

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/** The saved states by key; [host] is the parent registry, set on each composition (not saved). */
class CompositionState(val savedStates: MutableMap<Any, Map<String, List<Any?>>> = mutableMapOf()) {
    var host: SaveableStateRegistry? = null

    companion object {
        /**
         * Saves the stored map only; runtime's holder also adds live registries' states.
         */
        val saver: Saver<CompositionState, *> = Saver({ it.savedStates.toMap() }, { CompositionState(it.toMutableMap()) })
    }
}
