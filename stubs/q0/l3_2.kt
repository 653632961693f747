// Stand-in (renamed library API): material3 MaterialThemeKt under its R8 name, a = MaterialTheme.
package q0

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import facade.Facade

/** Stand-in for material3 MaterialThemeKt (R8 name q0.l3_2). */
object l3_2 {
    /** a = `MaterialTheme(colorScheme, shapes, typography, content)`; R8 removed the $default mask (all four given).
     * The theme's typography holder is also provided as m6_2.a, which decompiled callers consume. */
    @JvmStatic
    fun a(colorScheme: p0_2, shapes: v5_2, typography: l6_2, content: Any, composer: Composer, changed: Int) {
        val body = Facade.slot0(content)!!
        Facade.call(composer) {
            MaterialTheme(colorScheme.real, shapes.real, typography.real) {
                CompositionLocalProvider(m6_2.a provides typography, content = body)
            }
        }
    }
}
