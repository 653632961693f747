// Stand-in (renamed library API): Kotlin's internal BYTE_TO_LOWER_CASE_HEX_DIGITS table under an R8 name.
package app.main

object HexDigits {
    /** For each byte value, its two lower-case hex digits: the high one in bits 8-15, the low one in bits 0-7. */
    val byteToDigits = IntArray(256) { ("0123456789abcdef"[it shr 4].code shl 8) or "0123456789abcdef"[it and 15].code }
}
