/*
 * Sends an answer to a link request through the GraphQL client, then clears the shared UI state.
 */
package app.startup

import app.renlavio.link.LinkRequest
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import androidx.compose.runtime.MutableState

suspend fun answerLinkRequest(kind: Int, remote: RenlavioGraphQlClient, link: LinkRequest, uiState: MutableState<Any?>) {
    // Kind 0 accepts; any other kind refuses.
    remote.respondLinkRequest(link.id, kind == 0)
    // Cleared only after the response call returns normally.
    uiState.value = null
}
