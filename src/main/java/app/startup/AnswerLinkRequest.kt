package app.startup

import app.renlavio.link.LinkRequest
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import t0.t0_2

suspend fun answerLinkRequest(kind: Int, remote: RenlavioGraphQlClient, link: LinkRequest, uiState: t0_2) {
    // Kind 0 accepts; any other kind refuses.
    remote.respondLinkRequest(link.id, kind == 0)
    // Cleared only after the response call returns normally.
    uiState.value = null
}
