// Stand-in (renamed library API): Alignment.Companion under its R8 name.
package f1

import androidx.compose.ui.Alignment

/** Stand-in for the R8 name of Alignment.Companion: f = TopStart, j = Center, o = Top, p = CenterVertically, r = Start, t = End. */
object b_2 {
    @JvmField val f: Alignment = Alignment.TopStart
    @JvmField val j: Alignment = Alignment.Center
    @JvmField val o: Alignment.Vertical = Alignment.Top
    @JvmField val p: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val r: Alignment.Horizontal = Alignment.Start
    @JvmField val t: Alignment.Horizontal = Alignment.End
}
