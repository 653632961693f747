/*
 * Checks LocationCapture against Robolectric's shadow LocationManager. Without the fine-location
 * permission the capture returns null, even with GPS enabled. Once the permission is granted, a
 * capture started in the background completes with the first simulated GPS fix. That fix must
 * carry its latitude, longitude, accuracy and time over field for field into a LocationFix.
 */
package app.location

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cash point's position comes from the phone's GPS once the permission is granted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationCaptureTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService(LocationManager::class.java)

    @Test fun theFirstGpsFixIsCapturedOnlyWithPermission() = runBlocking {
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // No permission has been granted yet, so the call yields null even though the GPS provider
        // is enabled.
        assertEquals(null, LocationCapture(app).capture(1_000))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Started with async so that the capture is already waiting when the fix is simulated; a
        // fix sent before it listens would not be seen.
        val fix = async { LocationCapture(app).capture(5_000) }
        // runBlocking runs on one thread, so yield lets the async capture start and register
        // before the location is pushed.
        yield()
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -18.91; longitude = 47.52; accuracy = 12f; time = 1_700_000_000_000
        })
        // Idling the main looper delivers the simulated location to the capture's listener;
        // without it the await below would not complete.
        shadowOf(Looper.getMainLooper()).idle()
        // All four values come back unchanged, including the fix's own timestamp rather than the
        // current time.
        assertEquals(LocationFix(-18.91, 47.52, 12f, 1_700_000_000_000), fix.await())
    }
}
