// Stand-in (renamed library API): foundation's input-method connection holder (internal) under its R8 name: a() the view, b the manager.
package i0

import android.view.View
import android.view.inputmethod.InputMethodManager

/** The view a text field edits in and its input method manager. */
class p_2(private val view: View, @JvmField val b: InputMethodManager) {
    fun a(): View = view
}
