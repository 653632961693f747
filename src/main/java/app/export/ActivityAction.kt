/*
 * Turns a location-card click into one of two things. With access granted, it captures a position
 * and saves it to preferences. Without access, it sends a runtime permission request. Both the
 * capture and the preferences come from the app component's providers.
 */
package app.export

import android.Manifest
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.cysarel.renlavio.RenlavioApp
import kotlinx.coroutines.launch

/**
 * The clicks of LocationPermissionContent, by kind. Kind 2, the location card's button: with location allowed, one
 * capture of the cash point's position (up to 20 s), saved as the loc_* preferences; else fine and coarse location
 * are asked for. Kinds 0 and 1, the outlined buttons, have no caller and do nothing.
 */
class ActivityAction(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 2) return
        // The activity's application must be RenlavioApp, or this cast throws.
        val component = (activity.application as RenlavioApp).component
        val capture = component.locationCaptureProvider.get()
        if (capture.hasPermission()) {
            (activity as ComponentActivity).lifecycleScope.launch {
                // A null capture saves nothing: that covers no permission, no enabled provider, or
                // no fix within 20 000 ms. The launch is tied to the activity's lifecycle, so the
                // wait is cancelled when that lifecycle ends.
                capture.capture(20_000L)?.let { component.appPreferencesProvider.get().saveLocation(it.lat, it.lon, it.accuracy, it.time) }
            }
        } else {
            // Asks for both permissions, since hasPermission accepts either fine or coarse. The
            // request code is 0.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 0)
        }
    }
}
