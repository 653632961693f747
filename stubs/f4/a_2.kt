// Stand-in (renamed library API): lifecycle CreationExtras.Empty under its R8 name.
package f4

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
