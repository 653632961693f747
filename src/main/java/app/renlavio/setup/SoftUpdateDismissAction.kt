/*
 * Dismisses the update prompt held by the main activity's update checker.
 */
package app.renlavio.setup

import app.renlavio.update.UpdateType
import com.cysarel.renlavio.ui.MainActivity

internal class SoftUpdateDismissAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val checker = activity.updateChecker
        // The dismissed flag is set whatever the update kind. Only clearing the displayed state is
        // limited to soft updates.
        checker.dismissed = true
        val state = checker.updates
        // Seule une mise à jour facultative peut être masquée.
        if (state.value?.type == UpdateType.SOFT) {
            // Clearing the value to null is what removes the offer; with a null value,
            // ComposeRootInstance's update request opens nothing.
            state.value = null
        }
    }
}
