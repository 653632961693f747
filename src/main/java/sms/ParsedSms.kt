/*
 * Holds the values one pattern match pulls from an SMS; the French-named getters return the same
 * amount, fee and balance fields under the regex group names.
 */
package sms

/**
 * The fields an operator pattern reads from one SMS (named groups montant, frais, commission,
 * solde, reference, numero, forfait); a group the pattern lacks or that did not match is null.
 */
data class ParsedSms(
    val amount: Int?,
    val fees: Int?,
    val commission: Int?,
    val balance: Int?,
    val reference: String?,
    val numeroClient: String?,
    val forfaitLabel: String?,
) {
    val montant: Int? get() = amount
    val frais: Int? get() = fees
    val solde: Int? get() = balance
}
