// Stand-in (renamed library internal): ui's focus interop functions under their R8 name: I = toAndroidFocusDirection, D = requestInteropFocus.
package k1

import android.graphics.Rect
import android.view.View

object d_2 {
    /** The View focus direction of a FocusDirection value; null for Enter, Exit and unknown values. */
    @JvmStatic fun I(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }

    @JvmStatic fun D(view: View, direction: Int, rect: Rect?): Boolean = view.requestFocus(direction, rect)
}
