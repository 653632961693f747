package filters

/** One filter chip, shown by its label (UiContentLambda selector 3). */
data class FilterOption(val label: String)
