/*
 * Wraps one private SharedPreferences file that every instance opens by the same name, so settings
 * written through any alias are seen by all of them. Typed getters read single keys with
 * fallbacks. saveLocation writes a position as one batch. flow() turns change callbacks into a
 * Flow that emits the current preferences first and unregisters its listener when collection
 * stops.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The other names its callers give it. */
typealias SessionStore = AppPreferences
typealias SessionChecker = AppPreferences
typealias WorkerDeviceIdentity = AppPreferences

/**
 * The app's settings, in one SharedPreferences file. Callers read it as [prefs], [sharedPreferences] or [store].
 */
class AppPreferences(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    val sharedPreferences: SharedPreferences get() = prefs
    val store: AppPreferences get() = this

    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    /** Emits the preferences now and after every change. */
    fun flow(): Flow<SharedPreferences> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, _ -> trySend(p) }
        // Sending before registering gives a new collector the current values at once instead of
        // waiting for the first change.
        trySend(prefs)
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Runs when the collector cancels. Without it the listener would stay registered after
        // collection ends.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** The GraphQL endpoint; blank means no server is configured. */
    fun getEndpointUrl(): String = prefs.getString(KEY_ENDPOINT, "") ?: ""

    fun getDeviceJwt(): String? = prefs.getString("device_jwt", null)

    /** Operator ids the agent works with. */
    fun getActiveOperators(): List<String> =
        prefs.getStringSet("active_operators", null)?.sorted() ?: listOf("mvola", "orange_money", "airtel_money")

    /** Coordinates are stored as the raw bits of the double; see AccountViewModel.initialState. */
    fun saveLocation(lat: Double, lon: Double, accuracy: Float, time: Long) {
        // doubleToRawLongBits keeps every bit, so 1.0 is stored as 4607182418800017408, and
        // readers must turn it back with Double.longBitsToDouble. One editor applies all four keys
        // together.
        prefs.edit()
            .putLong("loc_lat", java.lang.Double.doubleToRawLongBits(lat))
            .putLong("loc_lng", java.lang.Double.doubleToRawLongBits(lon))
            .putFloat("loc_acc_m", accuracy)
            .putLong("loc_captured_at", time)
            .apply()
    }

    companion object {
        const val FILE = "renlavio_prefs"
        const val KEY_ENDPOINT = "endpoint_url"

        /** A session is valid while its token is set. */
        @JvmStatic
        fun isSessionValid(store: AppPreferences): Boolean = !store.prefs.getString("session_token", null).isNullOrBlank()
    }
}
