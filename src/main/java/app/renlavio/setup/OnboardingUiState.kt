/*
 * Immutable onboarding screen snapshot that OnboardingViewModel replaces via copy() as GPS capture
 * progresses.
 */
package app.renlavio.setup

internal data class OnboardingUiState(
    val phonePrefix: String,
    val phoneLocal: String,
    val phoneError: String?,
    val locationBusy: Boolean,
    val locationCaptured: Boolean,
    val locationMessage: String?,
    val finishing: Boolean,
)
