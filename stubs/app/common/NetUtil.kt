// Stand-in (renamed library API): OkHttp's internal Char.parseHexDigit under an R8 holder in app.common.
package app.common

/** Hex digit helpers the host parsing calls. */
object NetUtil {
    /** The value of a hex digit (either case), or -1 for any other character. */
    fun parseHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> -1
    }
}
