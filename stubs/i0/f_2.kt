// Stand-in (renamed library API): foundation's API 34 stylus-handwriting helper (internal) under its R8 name.
package i0

import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi

/** a.a(view, imm) starts stylus handwriting in the view (API 34). */
object f_2 {
    @JvmField val a = Api34()

    class Api34 {
        @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        fun a(view: View, imm: InputMethodManager) = imm.startStylusHandwriting(view)
    }
}
