package app.renlavio.ui2

import androidx.lifecycle.ViewModel
import app.device.DeviceRegistrar
import app.location.LocationCapture
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Indique s'il faut demander la capture de position : vrai si [LocationCapture.hasPermission]
 * est faux et qu'aucune date de capture n'est enregistrée.
 */
class SetupViewModel(
    val locationCapture: LocationCapture,
    val prefs: AppPreferences,
    val deviceRegistrar: DeviceRegistrar,
) : ViewModel() {

    /**
     * This is computed once, at construction. A missing "loc_captured_at" key reads as 0L and so
     * counts as no capture recorded.
     */
    val mutableNeedsLocation: MutableStateFlow<Boolean> = n8.f0_2.b(
        !locationCapture.hasPermission() && prefs.store.getLong("loc_captured_at", 0L) == 0L,
    )

    /**
     * This is the same object as mutableNeedsLocation, exposed as MutableStateFlow<Boolean>.
     */
    val needsLocation: MutableStateFlow<Boolean> = mutableNeedsLocation
}
