// Stand-in (renamed library API): material3 CardColors under its R8 name.
package q0

import androidx.compose.material3.CardColors

/** Stand-in for the R8 name of material3 CardColors: holds the real one. */
class e0_2(@JvmField val real: CardColors)
