// Stand-in (renamed library API): foundation-layout columnMeasurePolicy under the readable rename layout.ColumnPolicies.measurePolicy.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnPolicies {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        y.q_2.a(arrangement, alignment, composer, changed)
}
