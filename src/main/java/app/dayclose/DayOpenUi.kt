/*
 * Holds the day-open screen state: the starting amounts as text, which amounts came from SMS, the
 * active operators, and status flags with a message.
 */
package app.dayclose

/**
 * activeOperators is the only field without a default, so every construction must pass it.
 */
data class DayOpenUi(
    val startCash: String = "",
    val startMvola: String = "",
    val startAirtel: String = "",
    val startOrange: String = "",
    val mvolaFromSms: Boolean = false,
    val airtelFromSms: Boolean = false,
    val orangeFromSms: Boolean = false,
    val activeOperators: List<String>,
    val busy: Boolean = false,
    val opened: Boolean = false,
    val alreadyClosedToday: Boolean = false,
    val messageIsError: Boolean = false,
    val message: String? = null,
)
