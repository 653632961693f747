// Stand-in (renamed library internal): ui's AndroidComposeView under its R8 name; only the members InputHandler kinds 4 and 5 use (the app never runs them).
package f2

import android.content.Context
import android.view.ViewGroup

abstract class v_2(context: Context) : ViewGroup(context) {
    /** u0 = the end-apply listeners; i = contains, c = add. */
    @JvmField val u0 = Listeners()

    /** v() = the focused item's bounds, null without one. */
    abstract fun v(): l1.d_2?

    class Listeners {
        private val items = ArrayList<Any?>()
        fun i(item: Any?): Boolean = item in items
        fun c(item: Any?) { items.add(item) }
    }
}
