// Stand-in (renamed library API): foundation-layout PaddingKt under its R8 name, i = Modifier.padding(horizontal, vertical).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    /** i(modifier, horizontal, vertical) = modifier.padding(horizontal.dp, vertical.dp) */
    @JvmStatic fun i(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = modifier.padding(horizontal.dp, vertical.dp)
}
