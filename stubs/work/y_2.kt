// Stand-in (renamed library API): foundation BorderStrokeKt under an R8 name in package work.
package work

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.balance.m_2

/** Stand-in for the R8 name of foundation BorderStrokeKt (R8 placed it in this package). */
object y_2 {
    /** a(width, color) = BorderStroke(width.dp, Color(color)) */
    @JvmStatic fun a(width: Float, color: Long): m_2 = m_2(BorderStroke(width.dp, Color(color.toULong())))
}
