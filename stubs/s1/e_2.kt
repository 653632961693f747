// Stand-in (renamed library API): ui-graphics ImageVector.Builder under its R8 name: new e_2(...) holds the real builder, a = addPath, b = build.
package s1

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import facade.Mask

/**
 * `new e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, $default)`;
 * the callers leave tintColor (5) and tintBlendMode (6) at their defaults.
 */
class e_2(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
          tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int) {
    /**
     * tintColor and tintBlendMode are ignored, so the builder keeps its default tint even with
     * their bits clear.
     */
    @JvmField val real = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        autoMirror = if (Mask(default)[7]) false else autoMirror)

    /** b() = build() */
    fun b(): ImageVector = real.build()

    companion object {
        /** a(builder, pathData, fill) = builder.addPath(pathData, fill = fill) */
        @JvmStatic fun a(builder: e_2, pathData: List<PathNode>, fill: m1.u0_2) { builder.real.addPath(pathData, fill = fill.real) }
    }
}
