package selection

/** One selectable entry, shown by its title (UiContentLambda selector 4). */
data class SelectionItem(val title: String)
