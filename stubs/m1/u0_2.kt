// Stand-in (renamed library API): ui-graphics SolidColor under its R8 name: new u0_2(color) holds the real SolidColor.
package m1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class u0_2(color: Long) {
    @JvmField val real = SolidColor(Color(color.toULong()))
}
