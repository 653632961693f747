/*
 * Sends one GraphQL query as a JSON POST and turns the outcome into a FeedbackResult. execute
 * checks the endpoint, refreshes the session if needed, builds the body and bearer header, and
 * runs the call. handle then classifies the HTTP status, passes the raw body to the optional
 * callback, decodes the envelope, and turns GraphQL errors or missing data into failures. I/O
 * exceptions become transient errors and every other throwable becomes a fatal one.
 */
package com.cysarel.renlavio.data.remote

import app.cache.FatalError
import app.cache.FeedbackResult
import app.cache.FeedbackSuccess
import app.cache.SessionExpiredError
import app.cache.TransientError
import app.prefs.SessionStore
import app.prefs.WorkerDeviceIdentity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/** Pipeline POST GraphQL. */
internal class GraphQlPostRequest(
    private val client: RenlavioGraphQlClient,
    private val refreshSession: Boolean,
    private val query: String,
    private val variables: JsonObject,
    private val onResponse: ((String) -> Unit)?,
    private val serializer: KSerializer<Any?>
) {
    suspend fun execute(): FeedbackResult<Any?> {
        val store: SessionStore = client.sessionStore
        val identity: WorkerDeviceIdentity = client.deviceIdentity
        val endpoint = identity.getEndpointUrl()
        if (endpoint.isBlank()) return FatalError("Endpoint non configuré.")

        // A refresh is tried only when the caller asks for one, the stored session is not valid,
        // and there is no non-blank device JWT, because that JWT is sent in place of the session
        // token.
        if (refreshSession && !SessionStore.isSessionValid(store)) {
            val deviceToken = identity.getDeviceJwt()?.takeIf { it.isNotBlank() }
            if (deviceToken == null) {
                val ok = RenlavioGraphQlClient.refreshSessionIfNeeded(client)
                if (!ok) return SessionExpiredError("Session expirée.")
            }
        }

        val body = buildJsonObject {
            put("query", JsonPrimitive(query))
            put("variables", variables)
        }.toString()

        val request = Request.Builder()
            .url(endpoint)
            .post(body.toRequestBody(RenlavioGraphQlClient.jsonMediaType))
        // A device JWT wins over the stored session token; a blank token or the literal demo-token
        // means no Authorization header is sent.
        val token = identity.getDeviceJwt()?.takeIf { it.isNotBlank() }
            ?: store.prefs.getString("session_token", null)?.takeUnless { it.isBlank() || it == "demo-token" }
        token?.let { request.addHeader("Authorization", "Bearer $it") }

        return try {
            client.httpClient.newCall(request.build()).execute().use { response -> handle(response) }
        } catch (e: IOException) {
            TransientError(e.message ?: "I/O")
        } catch (e: Throwable) {
            FatalError(e.message ?: e.javaClass.simpleName)
        }
    }

    private fun handle(response: Response): FeedbackResult<Any?> {
        val code = response.code
        // These statuses are checked before the 2xx range, so 401 and 403 report session expiry
        // rather than a transient error.
        if (code == 401 || code == 403) return SessionExpiredError("HTTP $code")
        if (code !in 200..299) return TransientError("HTTP $code")

        val body = response.body?.string().orEmpty()
        // The callback sees the raw body before parsing, so it also receives bodies that later
        // fail to decode or carry errors.
        onResponse?.invoke(body)

        val envelope = runCatching {
            client.json.decodeFromString(Envelope.serializer(serializer), body)
        }.getOrElse { return FatalError("Réponse invalide : ${it.message}") }

        val errors = envelope.errors
        if (!errors.isNullOrEmpty()) {
            val msg = errors.joinToString(" | ") { it.message }
            // Errors are matched by substring, ignoring case: "Token expired" contains "expir" and
            // gives SessionExpiredError. Any other message is fatal, even when data is also
            // present.
            return if (msg.contains("session", ignoreCase = true) ||
                msg.contains("expir", ignoreCase = true) ||
                msg.contains("unauth", ignoreCase = true)
            ) {
                SessionExpiredError(msg)
            } else {
                FatalError(msg)
            }
        }

        // This is reached only without errors; a null data field is then fatal.
        val data = envelope.data ?: return FatalError("Réponse sans data")
        return FeedbackSuccess(data)
    }
}
