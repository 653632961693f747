// Stand-in (renamed library API): foundation BackgroundKt under its R8 name, b = Modifier.background(color, shape).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** b(modifier, color, shape) = modifier.background(color, shape), the colour packed as a long. */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
