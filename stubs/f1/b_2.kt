// Stand-in (renamed library API): ui Alignment.Companion under its R8 name.
package f1

import androidx.compose.ui.Alignment

/** Stand-in for the R8 name of Alignment.Companion: f = TopStart, j = Center, p = CenterVertically, r = Start. */
object b_2 {
    @JvmField val f: Alignment = Alignment.TopStart
    @JvmField val j: Alignment = Alignment.Center
    @JvmField val p: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val r: Alignment.Horizontal = Alignment.Start
}
