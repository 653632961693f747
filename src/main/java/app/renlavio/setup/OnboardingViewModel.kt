package app.renlavio.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.DeviceRegistrar
import app.location.LocationCapture
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class OnboardingViewModel(
    internal val locationCapture: LocationCapture,
    internal val prefs: AppPreferences,
    internal val deviceRegistrar: DeviceRegistrar,
) : ViewModel() {
    /**
     * locationCaptured is read from preferences only once, here, so later external changes are not
     * reflected.
     */
    internal val uiState = MutableStateFlow(
        OnboardingUiState(
            phonePrefix = "+261",
            phoneLocal = "",
            phoneError = null,
            locationBusy = false,
            // Une position a déjà été enregistrée si son horodatage est positif.
            locationCaptured = prefs.sharedPreferences.getLong("loc_captured_at", 0L) > 0L,
            locationMessage = null,
            finishing = false,
        ),
    )

    /**
     * Exposed as a read-only StateFlow so observers cannot emit states.
     */
    val state: StateFlow<OnboardingUiState> = uiState

    /**
     * Demande un fix GPS (20 s au plus) et l'enregistre dans les préférences s'il est obtenu.
     */
    fun captureLocation() {
        viewModelScope.launch {
            // Busy is set before suspending so the screen shows progress during the wait of up to
            // 20 s.
            uiState.value = uiState.value.copy(
                locationBusy = true,
                locationMessage = "Capture GPS…",
            )
            val fix = locationCapture.capture(timeoutMs = 20_000L)
            if (fix != null) {
                // Saved before the state flips, so locationCaptured becomes true only after the
                // fix is stored.
                prefs.saveLocation(fix.lat, fix.lon, fix.accuracy, fix.time)
                uiState.value = uiState.value.copy(
                    locationBusy = false,
                    locationCaptured = true,
                    locationMessage = null,
                )
            } else {
                // locationCaptured is left as it was, so a previously saved position still counts.
                uiState.value = uiState.value.copy(
                    locationBusy = false,
                    locationMessage = "Pas de fix. Vérifiez le GPS puis réessayez.",
                )
            }
        }
    }

    fun isFormValid(): Boolean =
        countryCodePattern.matches(uiState.value.phonePrefix) && localNumberPattern.matches(uiState.value.phoneLocal)

}

/** The country code as PhonePrefixFilter keeps it: "+" and one to four digits, "+261" by default. */
private val countryCodePattern = Regex("^\\+\\d{1,4}$")

/** The national number as PhoneInputFilter keeps it (digits, at most 12), at least 7 digits long. */
private val localNumberPattern = Regex("^\\d{7,12}$")
