// Stand-in (renamed library internal: runtime's Recomposer, its private members, named by StateMachineSuspendBlock case 7): only the members those lines use; the app never runs them.
package runtime

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class Recomposer {
    abstract val lock: Any
    abstract val failure: Throwable?
    abstract val state: StateFlow<Any?>
    abstract var runningJob: Job?
    abstract val info: RecomposerInfo

    abstract fun updateState()

    abstract fun knownCompositions(): List<Any?>

    /** The set of running recomposers (a persistent set: add returns the new set). */
    interface RunningSet {
        fun add(info: RecomposerInfo): RunningSet
    }

    companion object {
        /**
         * Throws, unlike the library's state flow.
         */
        val runningRecomposers: MutableStateFlow<RunningSet> get() = throw UnsupportedOperationException("library internal: not run by the app")
    }
}
