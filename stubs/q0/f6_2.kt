// Stand-in (renamed library API): material3 SurfaceKt under its R8 name, a = Surface.
package q0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import facade.Facade
import facade.Mask

/** Stand-in for material3 SurfaceKt (R8 name q0.f6_2). */
object f6_2 {
    /**
     * a = `Surface(modifier 0, shape 1, color 2, contentColor 3, tonalElevation 4, shadowElevation 5, border 6, content 7)`
     * (JVM `Surface-T9BRK9s`); a set $default bit takes material3's default.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        val d = Mask(default)
        val body = Facade.slot0(content)!!
        Facade.call(composer) {
            val surfaceColor = if (d[2]) MaterialTheme.colorScheme.surface else Color(color.toULong())
            Surface(
                modifier = if (d[0]) Modifier else (modifier ?: Modifier),
                shape = if (d[1] || shape == null) RectangleShape else shape,
                color = surfaceColor,
                contentColor = if (d[3]) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                tonalElevation = if (d[4]) 0.dp else tonalElevation.dp,
                shadowElevation = if (d[5]) 0.dp else shadowElevation.dp,
                border = if (d[6]) null else Facade.border(border),
                content = body,
            )
        }
    }
}
