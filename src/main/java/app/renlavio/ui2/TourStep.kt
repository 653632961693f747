package app.renlavio.ui2

/** Une étape du tour guidé. */
data class TourStep(val key: String, val title: String, val text: String)
