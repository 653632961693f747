/*
 * Fans link requests out to every current collector through a hot shared flow with no replay.
 */
package app.links

import app.renlavio.link.LinkRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Hands the link requests the push channel receives to whoever listens (the access-request dialog, the settings). */
class LinkEventBus {
    private val mutableEvents = MutableSharedFlow<LinkRequest>(extraBufferCapacity = 16)
    val events: SharedFlow<LinkRequest> = mutableEvents

    fun emit(request: LinkRequest) {
        // tryEmit never suspends. With no collector, the request is dropped. With 16 requests
        // already buffered and unread, a new one is dropped too.
        mutableEvents.tryEmit(request)
    }
}
