package app.renlavio.ui2

/** One operator card of the dashboard: the operator id (handed to the card's click) and its expected balance. */
data class OperatorQuickCard(val value: String, val balance: Int)
