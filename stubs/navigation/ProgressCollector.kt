// Stand-in (renamed library internal navigation-compose's back-progress collector, named by StateMachineSuspendBlock case 5): only the members those lines use; the app never runs them.
package navigation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * emit always throws here; NavHost's collector updates back progress.
 */
class ProgressCollector(visible: MutableState<Any?>, kind: Int, progress: MutableFloatState) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
