// Stand-in (renamed library internal foundation's TextLayoutResultProxy, named by StateMachineSuspendBlock case 1): only the members those lines use; the app never runs them.
package app.flow

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult

abstract class LayoutResultProxy {
    abstract val value: Layout

    /** The field's TextLayoutResult, under the names those lines use. */
    class Layout(private val real: TextLayoutResult) {
        val input: TextLayoutInput get() = real.layoutInput

        fun boundingBox(offset: Int): Rect = real.getBoundingBox(offset)
    }
}
