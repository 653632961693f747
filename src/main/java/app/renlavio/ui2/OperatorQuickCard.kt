package app.renlavio.ui2

/** An operator card of the dashboard: the operator's id and its expected balance in MGA. */
data class OperatorQuickCard(val operatorId: String, val balance: Int)
