/*
 * Reads the device position once through LocationManager. hasPermission gates both the capture and
 * its callers. capture turns the first listener callback into a suspend result bounded by a
 * timeout, and removes the listener on success or cancellation.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/** One position fix: degrees, accuracy in metres, and when it was taken. */
data class LocationFix(val lat: Double, val lon: Double, val accuracy: Float, val time: Long)

/** The cash point's position, from the phone's location providers. */
class LocationCapture(private val context: Context) {
    /**
     * Either permission is enough, so a coarse-only grant still allows a capture.
     */
    fun hasPermission(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    /** Waits for the first fix of an enabled provider (GPS first); null without permission, provider or fix in time. */
    @SuppressLint("MissingPermission")
    suspend fun capture(timeoutMs: Long): LocationFix? {
        if (!hasPermission()) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is chosen when both providers are enabled. With neither enabled, capture returns
        // null at once.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) } ?: return null
        // On timeout, withTimeoutOrNull cancels the wait, which removes the listener, and yields
        // null.
        val location = withTimeoutOrNull(timeoutMs) {
            suspendCancellableCoroutine<Location> { continuation ->
                val listener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        // Removes itself on the first fix, so only one update is ever taken.
                        manager.removeUpdates(this)
                        // Skips resuming if the wait was already cancelled.
                        if (continuation.isActive) continuation.resume(location)
                    }
                }
                // A zero interval and zero distance ask for updates as soon as possible. Callbacks
                // arrive on the main looper.
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
                continuation.invokeOnCancellation { manager.removeUpdates(listener) }
            }
        } ?: return null
        // The time is the fix's UTC time in epoch milliseconds, as Location reports it.
        return LocationFix(location.latitude, location.longitude, location.accuracy, location.time)
    }
}
