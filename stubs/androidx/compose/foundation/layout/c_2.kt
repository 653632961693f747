// Stand-in (renamed library API): foundation-layout SizeKt under its R8 name (size modifiers).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Stand-in for the R8 name of foundation-layout SizeKt. */
object c_2 {
    /** b = FillWholeMaxSize, i.e. Modifier.fillMaxSize() */
    @JvmField val b: Modifier = Modifier.fillMaxSize()

    /** c(m, fraction) = m.fillMaxWidth(fraction) */
    @JvmStatic fun c(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)

    /** d(m, x) = m.height(x.dp) */
    @JvmStatic fun d(m: Modifier, height: Float): Modifier = m.height(height.dp)

    /** k(m, x) = m.size(x.dp) */
    @JvmStatic fun k(m: Modifier, size: Float): Modifier = m.size(size.dp)

    /** o(x) = Modifier.width(x.dp) */
    @JvmStatic fun o(width: Float): Modifier = Modifier.width(width.dp)
}
