// Stand-in (renamed library API): R8-merged statics under w1.c_2: d holds the account icon once built; I(event) = the key event's type.
package w1

import android.view.KeyEvent
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmField var d: ImageVector? = null

    /** KeyEventType: 2 KeyDown, 1 KeyUp, 0 Unknown. */
    @JvmStatic fun I(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
