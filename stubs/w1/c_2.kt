// Stand-in (renamed library API): a material-icons cache field under its R8 name: d holds the account icon once built.
package w1

import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmField var d: ImageVector? = null
}
