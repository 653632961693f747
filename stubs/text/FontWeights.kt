// Stand-in (renamed library API): ui-text FontWeight under the readable rename text.FontWeights, strong = SemiBold.
package text

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val strong: FontWeight = FontWeight.SemiBold
}
