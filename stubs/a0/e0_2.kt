// Stand-in: the app's visual transformations of the quick-dial fields, which R8 merged into a class it named a0.e0_2 (written from their callers): 27 amount, 28 customer number.
package a0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed digits in groups without changing them: the customer number as its placeholder "034 XX XXX XX"
 * (3, 2, 3, 2), the amount in thousands (AppHelpers.formatPhoneDigits's grouping), separated by spaces.
 */
class e0_2(private val kind: Int) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        // Positions (in the raw text) before which a space is shown.
        val breaks = if (kind == 28) listOf(3, 5, 8).filter { it < raw.length }
        else (raw.length - 3 downTo 1 step 3).toList().reversed()
        val out = StringBuilder()
        raw.forEachIndexed { i, c -> if (i in breaks) out.append(' '); out.append(c) }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + breaks.count { it < offset }
            override fun transformedToOriginal(offset: Int): Int {
                var original = 0
                while (original < raw.length && originalToTransformed(original + 1) <= offset) original++
                return original
            }
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
