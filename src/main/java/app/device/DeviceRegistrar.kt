/*
 * Calls the backend's device registration with an id kept in the preferences. On success it stores
 * the returned token and code. Any other result is returned unchanged and stores nothing.
 */
package app.device

import app.cache.FeedbackResult
import app.cache.FeedbackSuccess
import app.prefs.AppPreferences
import com.cysarel.renlavio.data.remote.GraphQlDtos.DeviceAuthPayload
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import java.util.UUID

/**
 * Registers this device with the backend. The device id is made once and kept in "device_id"; the
 * answer's device JWT ("device_jwt") authenticates every later call and the push socket, and
 * "renlavio_code" is the agent's code shown in the settings.
 */
class DeviceRegistrar(
    private val client: RenlavioGraphQlClient,
    private val prefs: AppPreferences,
) {
    suspend fun register(): FeedbackResult<DeviceAuthPayload> {
        // An id is generated only when none is stored, so a retry after a failed call sends the
        // same id. apply writes in the background.
        val deviceId = prefs.prefs.getString("device_id", null)
            ?: UUID.randomUUID().toString().also { prefs.prefs.edit().putString("device_id", it).apply() }
        // The id is saved before this call, so it stays stored even when registration fails.
        val result = client.registerDevice(deviceId)
        if (result is FeedbackSuccess) {
            prefs.prefs.edit()
                .putString("device_jwt", result.value.deviceJwt)
                .putString("renlavio_code", result.value.renlavioCode)
                .apply()
        }
        return result
    }
}
