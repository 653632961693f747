// Stand-in (renamed library API): foundation-layout rowMeasurePolicy under the readable rename layout.RowPolicies.measurePolicy.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object RowPolicies {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        y.n0.a(arrangement, alignment, composer, changed)
}
