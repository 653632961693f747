/*
 * Runs one of two form submissions in a coroutine. The join path validates the form, marks the
 * state submitting, sends the trimmed fields through viewModel.graphQl and writes the outcome
 * back. The onboarding path validates the phone, marks the state finishing, saves the phone and a
 * done flag to SharedPreferences and registers the device. Each path calls its callback only on
 * success.
 */
package app.coroutine

import app.cache.FatalError
import app.cache.FeedbackSuccess
import app.cache.SessionExpiredError
import app.cache.TransientError
import app.renlavio.setup.OnboardingViewModel
import app.renlavio.ui.JoinViewModel
import com.cysarel.renlavio.data.remote.GraphQlDtos.NiaWaitlistInput
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The two submit buttons' work, launched in the view model's scope (TaskLambda 0 and 1): [kind] 1 sends the join form
 * to the partner network's waitlist, 2 finishes onboarding. [continuation] is unused.
 */
class ActionCoroutine(
    private val receiver: Any,
    private val callback: Any,
    @Suppress("unused") private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Only 1 selects the join form; every other kind, not just 2, takes the onboarding branch.
        when (kind) {
            1 -> {
                val viewModel = receiver as JoinViewModel
                val onDone = callback as (String, String) -> Unit
                val form = viewModel._state.value
                // A second tap while a request is in flight returns here without sending again.
                if (!viewModel.isFormValid || form.submitting) return
                viewModel._state.value = form.copy(submitting = true, errorMessage = null)
                val firstName = form.firstName.trim()
                val lastName = form.lastName.trim()
                val phone = "+261" + form.phoneLocal
                val result = viewModel.graphQl.submitNiaWaitlist(
                    NiaWaitlistInput(firstName, lastName, phone, form.email.trim().ifBlank { null }, form.locationText.trim()),
                )
                val error = when (result) {
                    is FeedbackSuccess -> null
                    is TransientError -> result.message
                    is FatalError -> result.message
                    is SessionExpiredError -> result.message
                }
                // The state is read again instead of reusing form, so edits made during the
                // request survive; only submitting and errorMessage change.
                viewModel._state.value = viewModel._state.value.copy(submitting = false, errorMessage = error)
                if (error == null) onDone("$firstName $lastName", phone)
            }
            else -> {
                val viewModel = receiver as OnboardingViewModel
                val onDone = callback as () -> Unit
                val form = viewModel.uiState.value
                if (form.finishing) return
                if (!viewModel.isFormValid()) {
                    viewModel.uiState.value = form.copy(phoneError = "Numéro invalide : indicatif + et 1 à 4 chiffres, numéro de 9 à 12 chiffres.")
                    return
                }
                viewModel.uiState.value = form.copy(phoneError = null, finishing = true)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so registration and onDone do not wait for the disk.
                viewModel.prefs.prefs.edit()
                    .putString("phone_number", form.phonePrefix + form.phoneLocal)
                    .putBoolean("onboarding_done", true)
                    .apply()
                // Registration failures leave the device unregistered; the app registers it again on a later start.
                viewModel.deviceRegistrar.register()
                // finishing is not reset on this path, so later invocations stop at the guard
                // above.
                onDone()
            }
        }
    }
}
