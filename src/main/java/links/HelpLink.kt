package links

/** A web address the app opens in the browser (UrlOpener). */
data class HelpLink(val url: String)
