// Stand-in (renamed library API): foundation-layout RowKt under its R8 name.
package y;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Stand-in for the R8 name of foundation-layout RowKt: a(arrangement, alignment, composer, changed) = rowMeasurePolicy
 * (published for inlined Row calls; Kotlin sources cannot name it, Java can).
 */
public final class n0 {
    private n0() {}
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, t0.o_2.unwrap(composer), changed);
    }
}
