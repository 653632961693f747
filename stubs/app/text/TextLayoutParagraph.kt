// Stand-in (renamed library API): ui-text AndroidParagraph (internal) under an R8 name: the public Paragraph.
package app.text

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.unit.Constraints

typealias TextLayoutParagraph = Paragraph

/** A paragraph laid out from its intrinsics, built with the public Paragraph(). */
fun TextLayoutParagraph(intrinsics: ParagraphIntrinsics, maxLines: Int, ellipsis: Boolean, constraints: Constraints): Paragraph =
    Paragraph(intrinsics, constraints, maxLines, ellipsis)
