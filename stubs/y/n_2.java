// Stand-in (renamed library API): foundation-layout BoxKt under its R8 name.
package y;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Stand-in for the R8 name of foundation-layout BoxKt: e(alignment, propagateMinConstraints) =
 * maybeCachedBoxMeasurePolicy, a = Box(modifier) (published for inlined Box calls; Kotlin sources cannot name it, Java can).
 */
public final class n_2 {
    private n_2() {}
    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** a(modifier, composer, changed) = Box(modifier), a box with no content. */
    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, t0.o_2.unwrap(composer), changed);
    }
}
