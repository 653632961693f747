/*
 * Turns an operator's regex and an SMS body into a ParsedSms by reading each named group by name
 * and sending the amount groups through SmsAmountParser.parse; validate reports why a pattern
 * would not compile.
 */
package sms

import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/** Applies an operator's SMS pattern (a regex with named groups) to a normalised body. */
object SmsMatcher {
    /** The fields of the first match of [pattern] in [body]; null when it does not match or is not a valid regex. */
    fun match(pattern: String, body: String): ParsedSms? {
        // A blank pattern is treated as unset rather than compiled, since an empty regex would
        // match every body.
        if (pattern.isBlank()) return null
        val m = try {
            Pattern.compile(pattern).matcher(body)
        } catch (e: PatternSyntaxException) {
            return null
        }
        if (!m.find()) return null
        // Matcher.group throws IllegalArgumentException for a name the pattern does not define, so
        // optional groups come back null; values that are only whitespace also become null.
        fun group(name: String): String? = try {
            m.group(name)?.trim()?.takeIf { it.isNotEmpty() }
        } catch (e: IllegalArgumentException) {
            null
        }
        return ParsedSms(
            amount = SmsAmountParser.parse(group("montant")),
            fees = SmsAmountParser.parse(group("frais")),
            commission = SmsAmountParser.parse(group("commission")),
            balance = SmsAmountParser.parse(group("solde")),
            reference = group("reference"),
            numeroClient = group("numero"),
            forfaitLabel = group("forfait"),
        )
    }

    /** Null when [pattern] is blank or a valid regex, else the reason it is not. */
    fun validate(pattern: String): String? {
        if (pattern.isBlank()) return null
        return try {
            Pattern.compile(pattern)
            null
        } catch (e: PatternSyntaxException) {
            "Regex invalide : ${e.description}"
        }
    }
}
