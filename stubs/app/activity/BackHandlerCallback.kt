// Stand-in (renamed library API): activity-compose BackHandler's OnBackPressedCallback under an R8 name.
package app.activity

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

/** The back callback BackHandler registers: calls the newest onBack held in [onBack]. */
class BackHandlerCallback(enabled: Boolean, private val onBack: State<() -> Unit>) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBack.value()
    }
}
