// Stand-in (renamed library API): foundation-layout Arrangement under its R8 name.
package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Stand-in for the R8 name of foundation-layout Arrangement: a = Start, c = Top, g(x) = spacedBy(x.dp). */
object j {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
