// Stand-in (renamed library API): material3 IconKt under its R8 name, b = Icon(ImageVector, ...).
package q0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import facade.Facade
import facade.Mask

object j3_2 {
    /** b(imageVector 0, contentDescription 1, modifier 2, tint 3, composer, changed, $default) = Icon (JVM `Icon-ww6aTOc`). */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        // A null modifier gives Modifier even with bit 2 clear, unlike Icon.
        val d = Mask(default)
        Facade.call(composer) {
            Icon(imageVector, contentDescription, if (d[2]) Modifier else (modifier ?: Modifier),
                if (d[3]) LocalContentColor.current else Color(tint.toULong()))
        }
    }
}
