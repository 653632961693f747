// Stand-in (renamed library API): material3 ColorScheme under its R8 name.
package q0

import androidx.compose.material3.ColorScheme

/** Stand-in for the R8 name of material3 ColorScheme: holds the real one (Java callers cannot build it). */
class p0_2(@JvmField val real: ColorScheme)
