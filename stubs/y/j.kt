// Stand-in (renamed library API): foundation-layout Arrangement under its R8 name.
package y

import androidx.compose.foundation.layout.Arrangement

/** Stand-in for the R8 name of foundation-layout Arrangement: a = Arrangement.Start, c = Arrangement.Top. */
object j {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}
