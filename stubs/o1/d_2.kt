// Stand-in (renamed library API): ui-graphics DrawScope under its R8 name, with the draw calls R8 made static (s = drawRect, N = drawRoundRect).
package o1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A DrawScope seen under its R8 name. Geometry arrives packed as longs (two floats each), colours as packed Colors. */
class d_2(@JvmField val scope: DrawScope) {
    /**
     * s ignores alpha, topLeft and the $default mask and fills the whole scope at full alpha,
     * unlike drawRect, which honours them.
     */
    companion object {
        private fun x(p: Long) = Float.fromBits((p ushr 32).toInt())
        private fun y(p: Long) = Float.fromBits(p.toInt())

        /** s(alpha, $default, color, topLeft, scope) = drawRect(color) over the whole scope, the other arguments defaulted. */
        @JvmStatic fun s(alpha: Float, default: Int, color: Long, topLeft: Long, scope: d_2) =
            scope.scope.drawRect(Color(color.toULong()))

        /** N(scope, color, topLeft, size, cornerRadius, $default) = drawRoundRect that clears its area (BlendMode.Clear). */
        @JvmStatic fun N(scope: d_2, color: Long, topLeft: Long, size: Long, cornerRadius: Long, default: Int) =
            scope.scope.drawRoundRect(Color(color.toULong()), Offset(x(topLeft), y(topLeft)), Size(x(size), y(size)),
                CornerRadius(x(cornerRadius), y(cornerRadius)), blendMode = BlendMode.Clear)
    }
}
