/*
 * Keeps one WebSocket open to a push endpoint built from the stored API URL and device JWT,
 * reconnecting with growing delays, and routes each decoded frame to the link bus, operator sync
 * or update check. connectLoop repeats while started is true: each pass opens a socket, suspends
 * until the listener completes a deferred on close or failure, then closes it and waits out the
 * backoff. The listener's onOpen resets that shared backoff, and its onMessage passes text to the
 * class's onMessage, which launches sync and update work in scope.
 */
package com.cysarel.renlavio.push

import android.util.Log
import app.links.LinkEventBus
import app.renlavio.link.LinkRequest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import app.prefs.AppPreferences
import app.sync.OperatorSync
import update.UpdateChecker
import java.net.URLEncoder

class PushClient(
    private val okHttpClient: OkHttpClient,
    private val prefs: AppPreferences,
    private val bus: LinkEventBus,
    private val json: Json,
    private val repository: OperatorSync,
    private val updateChecker: UpdateChecker,
) {
    /**
     * The SupervisorJob keeps one failing sync or update child from cancelling the scope and its
     * other jobs.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /** Set once by the start-up work, which then launches [connectLoop] in [scope]. */
    var started = false

    suspend fun connectLoop() {
        // Wait before reconnecting, doubled after each drop up to 60 s: 1000, 2000, 4000 … 32000,
        // then 60000.
        var backoff = 1_000L
        while (started) {
            val jwt = prefs.getDeviceJwt()?.takeIf { it.isNotBlank() }
            val apiUrl = prefs.getEndpointUrl().takeIf { it.isNotBlank() }
            // Blank values count as missing; the loop polls every 10 s here without touching
            // backoff.
            if (jwt == null || apiUrl == null) {
                Log.i("PushClient", "no device JWT or endpoint — waiting")
                delay(10_000)
                continue
            }
            val wsUrl = runCatching {
                val base = apiUrl.substringBefore("/graphql").trimEnd('/')
                base
                    .replace("https://", "wss://")
                    .replace("http://", "ws://") + "/ws?token=" + URLEncoder.encode(jwt, "UTF-8")
            }.getOrNull()
            if (wsUrl == null) {
                Log.w("PushClient", "cannot derive ws URL from endpoint=$apiUrl")
                delay(10_000)
                continue
            }
            // The device token travels in the query string, so it is left out of the log
            Log.i("PushClient", "connecting to ${wsUrl.substringBefore("?token=")}")
            // Completed by the listener once the socket closes or fails
            val done = CompletableDeferred<Unit>()
            val listener = object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    // A successful open means the next drop waits only 1 s again.
                    backoff = 1_000L
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    this@PushClient.onMessage(text)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    done.complete(Unit)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    done.complete(Unit)
                }
            }
            val request = Request.Builder().url(wsUrl).build()
            val socket = okHttpClient.newWebSocket(request, listener)
            try {
                // Suspends this coroutine until onClosed or onFailure fires.
                done.await()
            } finally {
                // Runs on cancellation too, so the socket is not left open; 1000 is the
                // normal-closure code.
                socket.close(1000, "reconnecting")
            }
            // When started has been cleared while the socket was open, the loop returns here
            // without waiting out another backoff.
            if (!started) return
            Log.i("PushClient", "reconnecting in ${backoff}ms")
            delay(backoff)
            // minOf holds the delay at 60 000 ms once doubling passes it.
            backoff = minOf(backoff * 2, 60_000)
        }
    }

    /** Decodes one frame and hands it on by its kind; a frame that does not decode is dropped. */
    fun onMessage(text: String) {
        val frame = runCatching { json.decodeFromString(PushFrame.serializer(), text) }.getOrNull() ?: return
        when (frame.kind) {
            "link_request" -> frame.requestId?.let { bus.emit(LinkRequest(it, frame.requesterEmail, frame.renlavioCode)) }
            "operator_updated" -> scope.launch { repository.syncOperators() }
            "app_release" -> scope.launch { updateChecker.check() }
        }
    }

    /**
     * Only kind is required when decoding; any other field absent from the JSON becomes null.
     */
    @Serializable
    data class PushFrame(
        val kind: String,
        val requestId: String? = null,
        val requesterEmail: String? = null,
        val renlavioCode: String? = null,
        val operatorId: String? = null,
        val version: String? = null,
        val mandatory: Boolean? = null,
    )
}
