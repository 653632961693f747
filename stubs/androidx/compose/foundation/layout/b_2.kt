// Stand-in (renamed library API): foundation-layout PaddingKt under its R8 name (padding modifiers).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import facade.Mask

/** Stand-in for the R8 name of foundation-layout PaddingKt. */
object b_2 {
    /** h(m, all) = m.padding(all.dp) */
    @JvmStatic fun h(m: Modifier, all: Float): Modifier = m.padding(all.dp)

    /** i(m, horizontal, vertical) = m.padding(horizontal.dp, vertical.dp) */
    @JvmStatic fun i(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)

    /** j(m, horizontal, vertical, $default) = the same, a set bit (0 horizontal, 1 vertical) taking 0.dp */
    @JvmStatic fun j(m: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier {
        val d = Mask(default)
        return m.padding(if (d[0]) 0.dp else horizontal.dp, if (d[1]) 0.dp else vertical.dp)
    }
}
