/*
 * Holds the account settings screen state in one MutableStateFlow and exposes the same flow
 * read-only as uiState. The first state is read from stored preferences when the view model is
 * built. Helper classes in the package (FeedbackSync, SubmitRequest, ActionLambda) read and
 * replace _state directly and pick their work by an integer kind. From init onward, every link
 * event reloads the linked and pending lists. Link answers and unlinks set linkBusy, call the
 * GraphQL client, turn the result type into a French message and, only on success, start a reload.
 */
package app.settings

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.DeviceRegistrar
import app.links.LinkEventBus
import app.location.LocationCapture
import app.prefs.AppPreferences
import app.renlavio.flow.CoroutineBlock
import app.sync.OperatorSync
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AccountViewModel(
    val prefs: AppPreferences,
    val repo: OperatorSync,
    val graphQl: RenlavioGraphQlClient,
    locationCapture: LocationCapture,
    val deviceRegistrar: DeviceRegistrar,
    val linkEventBus: LinkEventBus,
    private val appContext: Context,
) : ViewModel() {

    /**
     * Internal so the helper classes can write it. uiState below is this same flow typed as
     * StateFlow, so screens cannot write it.
     */
    internal val _state = MutableStateFlow(initialState(locationCapture))
    val healthCheck = HealthCheck(graphQl)
    val uiState: StateFlow<SettingsUiState> = _state

    init {
        // Runs for the life of viewModelScope and calls loadLinks for each event, so no separate
        // first load is started here.
        viewModelScope.launch { FeedbackSync(0, this@AccountViewModel).run() }
    }

    private fun initialState(locationCapture: LocationCapture): SettingsUiState {
        val p = prefs.prefs
        // Coordinates are stored as the raw long bits of a Double. A missing key returns
        // Long.MIN_VALUE, which maps to null below. Any other value is decoded with
        // longBitsToDouble.
        val latRaw = p.getLong("loc_lat", Long.MIN_VALUE)
        val lngRaw = p.getLong("loc_lng", Long.MIN_VALUE)
        // A missing accuracy reads as NaN and becomes null, and so does any stored NaN.
        val accRaw = p.getFloat("loc_acc_m", Float.NaN)
        // The language falls back to "fr" both when the key is absent and when getString returns
        // null. The SIM slot defaults to -1 and the capture time to 0. The permission is read once
        // here.
        return SettingsUiState(
            language = p.getString("language", "fr") ?: "fr",
            defaultSim = p.getInt("default_sim_slot", -1),
            renlavioCode = p.getString("renlavio_code", null),
            locationLat = if (latRaw == Long.MIN_VALUE) null else java.lang.Double.longBitsToDouble(latRaw),
            locationLng = if (lngRaw == Long.MIN_VALUE) null else java.lang.Double.longBitsToDouble(lngRaw),
            locationAccuracyM = if (accRaw.isNaN()) null else accRaw,
            locationCapturedAt = p.getLong("loc_captured_at", 0L),
            locationPermissionGranted = locationCapture.hasPermission(),
        )
    }

    fun reload() {
        // FeedbackSync kind 2 clears linkMessage, then reloads both link lists. The reload runs in
        // its own coroutine, so callers do not wait for it.
        viewModelScope.launch { FeedbackSync(2, this@AccountViewModel).run() }
    }

    internal suspend fun loadLinks() {
        // Load linked accounts and pending link requests; keep current lists on failure
        val linkedResult = graphQl.getDeviceLinkedAccounts()
        // The two requests run one after the other. Each list falls back on its own, so one can
        // refresh while the other keeps its old rows.
        val pendingResult = graphQl.getDevicePendingLinkRequests()

        val linked = if (linkedResult is app.cache.FeedbackSuccess) {
            linkedResult.value.map { app.settings.LinkedAccountRow(it.accountId, it.email, it.grantedAt) }
        } else {
            _state.value.linkedAccounts
        }

        val pending = if (pendingResult is app.cache.FeedbackSuccess) {
            pendingResult.value.map { app.settings.PendingLinkRow(it.id, it.requesterEmail, it.requestedAt) }
        } else {
            _state.value.pendingLinkRequests
        }

        // Both lists are written in a single copy, so observers never see one list updated without
        // the other.
        _state.value = _state.value.copy(linkedAccounts = linked, pendingLinkRequests = pending)
    }

    /** Saves the language, shows it at once and recreates the activity in it (ClickActionHandler 0). */
    fun setLanguage(language: String, activity: Activity?) = ClickActionHandler(this, language, activity, 0).invoke()

    /** Puts the app in the state's language. */
    fun applyLanguage(state: SettingsUiState) = app.locale.applyLanguage(appContext, state.language)

    /** Syncs the operator catalogue, its forfaits and fees from the server and reports it in syncMessage. */
    fun syncOperators() {
        viewModelScope.launch { CoroutineBlock(this@AccountViewModel, 1).invoke(null) }
    }

    /** Loads the feedback history. */
    fun loadFeedbacks() {
        // Only a successful fetch replaces the list. On failure the old feedbacks stay and no
        // message is set.
        viewModelScope.launch { FeedbackSync(1, this@AccountViewModel).run() }
    }

    /** Accepts or refuses a pending link request, then reloads the lists (SubmitRequest 0). */
    suspend fun respondToRequest(requestId: String, accept: Boolean) = SubmitRequest(0, this, accept, requestId).run()

    /** Unlinks a dashboard account, with the messages of a request's answer, then reloads the lists. */
    suspend fun unlinkAccount(accountId: String) {
        // Marks the screen busy and drops any old message before the network call.
        _state.value = _state.value.copy(linkBusy = true, linkMessage = null)
        val result = graphQl.unlinkRenlavioAccess(accountId)
        // As an expression this when must be exhaustive, so the four branches cover every type the
        // call can return.
        val message = when (result) {
            is app.cache.FeedbackSuccess -> "Compte délié."
            is app.cache.SessionExpiredError -> "Session expirée."
            is app.cache.FatalError -> "Erreur : ${result.message}"
            is app.cache.TransientError -> "Réseau indisponible — réessayez."
        }
        _state.value = _state.value.copy(linkBusy = false, linkMessage = message)
        // Only success reloads. The reload is launched, not awaited, so this function returns
        // before the lists refresh.
        if (result is app.cache.FeedbackSuccess) reload()
    }
}
