package app.startup

import app.renlavio.link.LinkRequest
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import t0.t0_2

suspend fun clearStateCoroutine(kind: Int, remote: RenlavioGraphQlClient, link: LinkRequest, uiState: t0_2) {
    // Kind 0 sends true; any other kind sends false.
    var flag = true
    if (kind != 0) {
        flag = false
    }
    remote.respondLinkRequest2(link.id, flag)
    // Cleared only after the response call returns normally.
    uiState.value = null
}
