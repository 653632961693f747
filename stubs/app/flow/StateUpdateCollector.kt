// Stand-in (renamed library internal foundation's text-input restart collector, named by StateMachineSuspendBlock case 0): only the members those lines use; the app never runs them.
package app.flow

import androidx.compose.ui.text.input.ImeOptions
import kotlinx.coroutines.flow.FlowCollector
import textfield.TextFieldManager
import androidx.compose.ui.text.input.TextInputService

class StateUpdateCollector(
    holder: SharedState,
    inputService: TextInputService,
    manager: TextFieldManager,
    imeOptions: ImeOptions,
    kind: Int,
) : FlowCollector<Any?> {
    /**
     * emit always throws, where the library's collector handles each value.
     */
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException("library internal: not run by the app")
}
