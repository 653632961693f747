package app.renlavio.ui2

import model.OperationType

/** One row of the operator sheet: its label, its emoji and the operation it starts. */
data class ActionEntry(val label: String, val emoji: String, val type: OperationType)
