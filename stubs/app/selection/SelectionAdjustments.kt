// Stand-in (renamed library API): foundation SelectionAdjustment None/Word/Paragraph (internal) under an R8 holder.
package app.selection

/** How a selection grows with the click count: a point, a word, a paragraph. */
object SelectionAdjustments {
    enum class Adjustment { None, Word, Paragraph }

    val forSingleClick = Adjustment.None
    val forDoubleClick = Adjustment.Word
    val forTripleClick = Adjustment.Paragraph
}
