// Stand-in (renamed library API): ui-text AndroidParagraphIntrinsics (internal) under an R8 name: public ParagraphIntrinsics.
package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

typealias TextLayoutIntrinsics = ParagraphIntrinsics

/** The paragraph intrinsics of a text, built with the public ParagraphIntrinsics(). */
fun TextLayoutIntrinsics(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    fontFamilyResolver: FontFamily.Resolver,
    density: Density,
): ParagraphIntrinsics = ParagraphIntrinsics(text, style, spanStyles, placeholders, density, fontFamilyResolver)
