// Stand-in (renamed library API): ui Modifier.Companion under its R8 name, a = Modifier.
package f1

import androidx.compose.ui.Modifier

/** Stand-in for the R8 name of Modifier.Companion: a = Modifier. */
object n_2 {
    @JvmField val a: Modifier = Modifier
}
