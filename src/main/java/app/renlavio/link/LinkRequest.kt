package app.renlavio.link

/** Someone asks to follow this device's dashboard (a "link_request" push frame); answered by its [id]. */
data class LinkRequest(
    val id: String,
    val requesterEmail: String?,
    val renlavioCode: String?,
)
