package util

import sms.SmsAmountParser

/**
 * True when this SMS sender resembles one of the operator's sender fragments: the fragment's text
 * is contained in the sender (case ignored), or, with at least 6 digits on both sides, one's
 * digits contain the other's or the last nine digits agree. An empty fragment list accepts every
 * sender. The same rule as AppHelpers.containsSimilarName, which stays out of the build with its file.
 */
fun String.matchesAnySender(fragments: List<String>): Boolean {
    if (fragments.isEmpty()) return true
    val sender = trim().lowercase()
    val senderDigits = SmsAmountParser.extractDigits(this)
    for (fragment in fragments) {
        val trimmed = fragment.trim()
        if (trimmed.isEmpty()) continue
        if (sender.contains(trimmed.lowercase())) return true
        val digits = SmsAmountParser.extractDigits(trimmed)
        if (digits.length >= 6 && senderDigits.length >= 6) {
            if (senderDigits.contains(digits) || digits.contains(senderDigits)) return true
            if (digits.length >= 9 && senderDigits.length >= 9 && digits.takeLast(9) == senderDigits.takeLast(9)) return true
        }
    }
    return false
}
