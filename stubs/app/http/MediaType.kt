// Stand-in (renamed library API): okhttp3.MediaType (private constructor and patterns) under an R8 name.
package app.http

import java.util.regex.Pattern

/** A parsed media type: the text it came from and its parameters as name, value, name, value... */
class MediaType(val mediaType: String, val parameterNamesAndValues: Array<String?>) {
    override fun toString(): String = mediaType

    companion object {
        // RFC 7230 token characters.
        private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
        // RFC 7230 quoted string.
        private const val QUOTED = "\"([^\"]*)\""

        /** type "/" subtype. */
        @JvmField val TYPE_SUBTYPE: Pattern = Pattern.compile("$TOKEN/$TOKEN")

        /** ";" name "=" (token | quoted string); group 1 the name, group 2 a token value, group 3 a quoted one. */
        @JvmField val PARAMETER: Pattern = Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")
    }
}
