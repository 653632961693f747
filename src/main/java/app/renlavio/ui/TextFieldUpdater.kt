package app.renlavio.ui

/** Applies an edit of one join form field, chosen by [index], to the state of [state]. */
class TextFieldUpdater(
    val state: JoinViewModel,
    val index: Int,
) : Function1<String, Unit> {

    override fun invoke(text: String) {

        // Limit lengths
        // Strip non-digits
        // Limit to 9 digits
        // Limit to 200
        val newState = state._state.value
        // Lengths are capped at 80 for each name, 200 for location and 160 for email. For the
        // phone, digits are filtered first and then capped at 9, so "+261 34-12" becomes
        // "2613412".
        when (index) {
            0 -> {
                state._state.value = newState.copy(firstName = h8.l_2.K0(80, text))
            }
            1 -> {
                state._state.value = newState.copy(lastName = h8.l_2.K0(80, text))
            }
            2 -> {
                state._state.value = newState.copy(locationText = h8.l_2.K0(200, text))
            }
            3 -> {
                state._state.value = newState.copy(phoneLocal = h8.l_2.K0(9, text.filter { it.isDigit() }))
            }
            else -> {
                state._state.value = newState.copy(email = h8.l_2.K0(160, text))
            }
        }
    }
}
