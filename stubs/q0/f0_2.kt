// Stand-in (renamed library API): material3 CardElevation under its R8 name.
package q0

import androidx.compose.material3.CardElevation

/** Stand-in for the R8 name of material3 CardElevation: holds the real one. */
class f0_2(@JvmField val real: CardElevation)
