package app.settings

/**
 * Coordinates and accuracy may be null, but locationCapturedAt is a plain Long. Only the two
 * message fields have defaults.
 */
data class SettingsUiState(
    val language: String,
    val defaultSim: Int,
    val syncMessage: String?,
    val renlavioCode: String?,
    val locationLat: Double?,
    val locationLng: Double?,
    val locationAccuracyM: Float?,
    val locationCapturedAt: Long,
    val locationPermissionGranted: Boolean,
    val locationMessage: String? = null,
    val feedbackMessage: String? = null,
    val feedbacks: List<FeedbackDto>,
    val linkedAccounts: List<LinkedAccountDto>,
    val pendingLinkRequests: List<CompanyLinkRequestDto>,
    val linkBusy: Boolean,
    val linkMessage: String?,
)
