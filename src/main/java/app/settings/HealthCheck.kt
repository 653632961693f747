/*
 * Checks whether the configured GraphQL backend can be reached by asking it for the latest app
 * release.
 */
package app.settings

import app.cache.TransientError
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient

/** Whether the backend answers: an endpoint is set and a request to it gets any reply but a network failure. */
class HealthCheck(private val client: RenlavioGraphQlClient) {
    /**
     * With a blank endpoint, && stops before any request is made.
     */
    suspend fun isBackendReachable(): Boolean =
        client.deviceIdentity.getEndpointUrl().isNotBlank() && client.getLatestAppRelease() !is TransientError
}
