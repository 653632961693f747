package app.renlavio.util

/**
 * A USSD code or template for display: the placeholders as emoji labels, long digit groups split in threes. For example
 * "*144*{num}#" becomes "*144 " + the num label + "#".
 */
fun String.formatUssd(): String {
    val ussd = this
    // An empty code returns early so the split below never sees an empty string.
    if (ussd.isEmpty()) return ""

    // Extract #/* prefix
    val prefix = when { ussd.startsWith('#') -> "#"; ussd.startsWith('*') -> "*"; else -> "" }

    // Strip the prefix to get tokens, remove trailing # for display
    val core = ussd.removePrefix(prefix).removeSuffix("#")
    val suffix = if (ussd.endsWith('#')) "#" else ""

    // Split on * and emojify placeholders
    val displayTokens = core.split('*').map { token ->
        when {
            token.equals("{num}", ignoreCase = true) -> "\ud83d\udcf1num\u00e9ro"
            token.equals("{montant}", ignoreCase = true) -> "\ud83d\udcb0montant"
            token.equals("{forfait}", ignoreCase = true) -> "\ud83d\udce6forfait"
            // Only all-digit tokens longer than 3 are grouped, so "144" stays as it is and
            // "0612345678" becomes "0 612 345 678". An empty token passes all() but fails
            // the length check, so it is kept unchanged.
            token.all { it.isDigit() } && token.length > 3 -> formatPhoneDigits(token)
            else -> token
        }
    }
    // Only one leading '#' or '*' and one trailing '#' are treated as prefix and suffix.
    // "*144*{num}#" becomes "*144 " + the num label + "#".
    return prefix + displayTokens.joinToString(" ") + suffix
}

fun formatPhoneDigits(digits: String): String {
    val cleaned = digits.filter { it.isDigit() }
    if (cleaned.isEmpty()) return ""
    val sb = StringBuilder()
    // Walk the digits from the end so groups of 3 are counted from the right
    for ((i, c) in cleaned.reversed().withIndex()) {
        // "1234" gives "1 234" and "123456789" gives "123 456 789", with U+00A0 between
        // groups. Non-digits are dropped before grouping.
        if (i > 0 && i % 3 == 0) sb.append('\u00A0') // non-breaking space every 3 digits
        sb.append(c)
    }
    return sb.reverse().toString()
}
