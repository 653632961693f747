package choice

/** One choice of a picker, shown by its label (UiContentLambda selector 8). */
data class ChoiceItem(val label: String)
