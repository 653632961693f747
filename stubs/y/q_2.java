// Stand-in (renamed library API): foundation-layout ColumnKt under its R8 name.
package y;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Stand-in for the R8 name of foundation-layout ColumnKt: a(arrangement, alignment, composer, changed) =
 * columnMeasurePolicy (published for inlined Column calls; Kotlin sources cannot name it, Java can).
 */
public final class q_2 {
    private q_2() {}
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, t0.o_2.unwrap(composer), changed);
    }
}
