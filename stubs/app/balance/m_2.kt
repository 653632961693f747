// Stand-in (renamed library API): foundation BorderStroke under an R8 name in app.balance.
package app.balance

import androidx.compose.foundation.BorderStroke

/** Stand-in for the R8 name of foundation BorderStroke (R8 placed it in this package): holds the real one. */
class m_2(@JvmField val real: BorderStroke)
