/*
 * Owns the join form state as a flow, seeded from stored preferences. It also judges whether the
 * current fields are valid. prefs and graphQl are internal, so code elsewhere in the module can
 * use them.
 */
package app.renlavio.ui

import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class JoinViewModel @Inject constructor(
    internal val prefs: AppPreferences,
    internal val graphQl: RenlavioGraphQlClient,
) : ViewModel() {
    /**
     * The phone field is prefilled from "phone_number" with "+261" removed, so "+261341234567"
     * becomes "341234567". A missing key gives "".
     */
    internal val _state =
        MutableStateFlow(
            NiaJoinUiState(
                firstName = "",
                lastName = "",
                locationText = "",
                phoneLocal = (prefs.sharedPreferences.getString("phone_number", null) ?: "").removePrefix("+261"),
                email = "",
                submitting = false,
                errorMessage = null,
            ),
        )

    val state: StateFlow<NiaJoinUiState> = _state

    /**
     * Recomputed from the current value on every read. Names are trimmed, so "  " fails. The phone
     * is not trimmed. A blank email passes. Otherwise the email only needs an '@' and a '.'
     * anywhere, so "a.b@c" passes.
     */
    val isFormValid: Boolean
        get() {
            val current = _state.value
            return current.firstName.trim().length in 1..80 &&
                current.lastName.trim().length in 1..80 &&
                current.locationText.trim().length in 2..200 &&
                phoneRegex.matches(current.phoneLocal) &&
                (current.email.isBlank() || (current.email.contains('@') && current.email.contains('.')))
        }
}
