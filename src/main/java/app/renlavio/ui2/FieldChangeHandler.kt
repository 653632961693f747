/*
 * Keeps only the digits of each edit and trims them according to the field before storing them in
 * the field's state.
 */
package app.renlavio.ui2

import androidx.compose.runtime.MutableState

/**
 * An edit of a quick-dial field (variant 0 customer number, 1 amount, 2 reference): digits only, at most the ten of
 * the number's placeholder "034 XX XXX XX" and the two of the reference's label ("code 1-2 chiffres"). [review] is the
 * dialog's review flag; the fields are only editable while it is off.
 */
class FieldChangeHandler(
    private val state: MutableState<String>,
    @Suppress("unused") private val review: MutableState<Boolean>,
    private val variant: Int,
) : (String) -> Unit {
    override fun invoke(input: String) {
        val digits = input.filter(Char::isDigit)
        state.value = when (variant) {
            // Keeps ten digits, so "034 12 345 678" becomes "0341234567".
            0 -> digits.take(10)
            // Amounts keep every digit; any variant other than 0 or 1 keeps two digits.
            1 -> digits
            else -> digits.take(2)
        }
    }
}
