package app.renlavio.setup

import android.Manifest
import android.app.Activity
import androidx.compose.runtime.MutableState

internal class LocationPermissionHandler(
    private val permissionBlocked: MutableState<Boolean>,
    private val viewModel: OnboardingViewModel,
    private val activity: Activity?,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(results: Map<String, Boolean>) {
        // Either the fine or the coarse grant is enough. A key missing from the results map counts
        // as refused.
        val granted = results[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
            results[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        if (!granted) {
            // Sans justification à afficher, Android ne reproposera plus la
            // demande : il faut passer par les réglages.
            val showRationale = activity != null && (
                activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            // The permission counts as blocked only when no rationale can be shown. A null
            // activity also counts as blocked, which switches the screen to the settings buttons.
            permissionBlocked.value = !showRationale
            val message = if (showRationale) {
                "Autorisation requise pour continuer."
            } else {
                "Permission refusée. Ouvrez les réglages Android pour l'activer."
            }
            viewModel.uiState.value = viewModel.uiState.value.copy(locationMessage = message)
        } else {
            // Clears any earlier block so the screen leaves the settings buttons once the
            // permission arrives.
            permissionBlocked.value = false
            viewModel.captureLocation()
        }
    }
}

internal class PhonePrefixFilter(private val viewModel: OnboardingViewModel) : (String) -> Unit {
    override fun invoke(input: String) {
        // Le préfixe international : uniquement des chiffres, 4 au plus,
        // précédés de « + ».
        val digits = input.filter(Char::isDigit).take(4)
        // The plus sign is always kept, so input with no digits becomes just "+". For example, "00
        // 225x" gives "+0022".
        viewModel.uiState.value = viewModel.uiState.value.copy(
            phonePrefix = "+" + digits,
        )
    }
}
