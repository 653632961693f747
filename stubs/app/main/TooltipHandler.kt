// Stand-in (renamed library API): appcompat's TooltipCompatHandler (package-private; appcompat is not in the build) under an R8 name.
package app.main

import android.view.View

/** The tooltip [text] of [target] on API levels without platform tooltips; [pending] is the one about to show, [shown] the one showing. */
class TooltipHandler(val target: View, val text: CharSequence?) {
    init {
        // Only marks itself shown and returns false; appcompat's handler shows the tooltip and
        // returns true.
        target.setOnLongClickListener { shown = this; false }
    }

    fun unregisterListener() {
        target.setOnLongClickListener(null)
        if (shown === this) shown = null
    }

    companion object {
        var pending: TooltipHandler? = null
        var shown: TooltipHandler? = null

        fun clear(handler: TooltipHandler?) {
            pending = handler
        }
    }
}
