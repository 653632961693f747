// Stand-in (renamed library API): foundation BackgroundKt under its R8 name, b = Modifier.background(color, shape).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** b(m, color, shape) = m.background(Color(color), shape) */
    @JvmStatic fun b(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)
}
