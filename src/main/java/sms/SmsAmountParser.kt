/*
 * Cleans SMS text before matching, and turns a matched amount string into an Int by dropping
 * spacing, then a short decimal tail, then every remaining non-digit.
 */
package sms

/**
 * Reads operator SMS text: the body normalised for the operators' regex patterns, and amounts
 * written with thousands separators ("10 000", "10.000", "1 500,00 Ar") as whole Ariary.
 */
object SmsAmountParser {
    private val spaces = Regex("[\\s\\u00A0\\u2007\\u202F]+")
    /**
     * One or two digits after the last dot or comma count as cents: "1500,00" loses ",00", while
     * "10.000" keeps all three zeros and gives 10000.
     */
    private val decimals = Regex("[.,]\\d{1,2}$")

    /** Non-breaking and repeated spaces or line breaks become one space; the ends are trimmed. */
    fun normalizeBody(body: String): String = body.replace(spaces, " ").trim()

    fun normalize(body: String): String = normalizeBody(body)

    /** The whole amount in [s], or null when it holds no digit or is too large. */
    fun parse(s: String?): Int? {
        val text = s?.replace(spaces, "")?.trim()?.trimEnd('.', ',') ?: return null
        val digits = extractDigits(text.replace(decimals, ""))
        if (digits.isEmpty()) return null
        // Digits too long for a Long, or a value over Int.MAX_VALUE, give null; for example "3 000
        // 000 000" returns null.
        return digits.toLongOrNull()?.takeIf { it <= Int.MAX_VALUE }?.toInt()
    }

    fun parseAmount(s: String?): Int? = parse(s)

    fun extractDigits(s: String): String = s.filter { it.isDigit() }
}
