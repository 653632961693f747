package app.settings

/**
 * Coordinates and accuracy may be null, but locationCapturedAt is a plain Long. The messages and
 * the lists start empty.
 */
data class SettingsUiState(
    val language: String,
    val defaultSim: Int,
    val syncMessage: String? = null,
    val renlavioCode: String?,
    val locationLat: Double?,
    val locationLng: Double?,
    val locationAccuracyM: Float?,
    val locationCapturedAt: Long,
    val locationPermissionGranted: Boolean,
    val locationMessage: String? = null,
    val feedbackMessage: String? = null,
    val feedbacks: List<FeedbackSummary> = emptyList(),
    val linkedAccounts: List<LinkedAccountRow> = emptyList(),
    val pendingLinkRequests: List<PendingLinkRow> = emptyList(),
    val linkBusy: Boolean = false,
    val linkMessage: String? = null,
)
