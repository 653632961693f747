/*
 * Runs one of two suspend actions chosen by kind. Kind 0 answers a link request on an
 * AccountViewModel: it sets linkBusy around the GraphQL call, then turns each result type into a
 * French message. Only a success starts a reload. Any other kind works on a DashboardViewModel and
 * may, after a short wait, raise the onboarding visibility flag and hide the tour. The owner and
 * argument types must match the kind, or the casts throw.
 */
package app.settings

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import dashboard.DashboardViewModel

internal class SubmitRequest(
    private val kind: Int,
    private val owner: ViewModel,
    private val accepted: Boolean,
    private val argument: Any,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val viewModel = owner as AccountViewModel
                val mutableState = viewModel._state
                // Sets busy and clears the old message first, so the screen shows progress rather
                // than a stale result.
                mutableState.value = mutableState.value.copy(linkBusy = true, linkMessage = null)
                val actionResult = viewModel.graphQl.respondLinkRequest(argument as String, accepted)
                when (actionResult) {
                    is app.cache.FeedbackSuccess -> {
                        mutableState.value = mutableState.value.copy(
                            linkBusy = false,
                            linkMessage = if (accepted) "Compte lié." else "Demande refusée.",
                        )
                        // Reload runs in its own coroutine, and its first step sets linkMessage
                        // back to null.
                        viewModel.reload()
                    }
                    is app.cache.SessionExpiredError -> {
                        mutableState.value = mutableState.value.copy(linkBusy = false, linkMessage = "Session expirée.")
                    }
                    is app.cache.FatalError -> {
                        mutableState.value = mutableState.value.copy(linkBusy = false, linkMessage = "Erreur : ${actionResult.message}")
                    }
                    is app.cache.TransientError -> {
                        mutableState.value = mutableState.value.copy(linkBusy = false, linkMessage = "Réseau indisponible — réessayez.")
                    }
                }
            }
            else -> {
                // For any other kind, owner must be a DashboardViewModel and argument a MutableState<Any?>
                // holding a Boolean.
                val viewModel = owner as DashboardViewModel
                val welcomeNavigated = argument as MutableState<Any?>
                // Comparing an Any? to true means that null or any non-Boolean value skips the
                // whole block.
                if (welcomeNavigated.value == true) {
                    if (accepted) {
                        // All three conditions must hold: the navigated flag is true, accepted is
                        // true, and the stored tutorial flag is true. A missing flag counts as
                        // false.
                        if (viewModel.prefs.prefs.getBoolean("welcome_tutorial_seen", false)) {
                            // If the coroutine is cancelled during this 500 ms wait, neither flag
                            // below changes.
                            kotlinx.coroutines.delay(500)
                            // The onboarding flag is raised before showTour is cleared.
                            app.renlavio.ui2.OnboardingSteps.visibilityFlag.value = true
                            viewModel.showTour.value = false
                        }
                    }
                }
            }
        }
    }
}
