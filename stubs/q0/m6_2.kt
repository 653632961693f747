// Stand-in (renamed library API): material3 LocalTypography under its R8 name; its value is the theme's l6_2 holder, provided by l3_2.a.
package q0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object m6_2 {
    /**
     * Null default, unlike LocalTypography's.
     */
    @JvmField val a: ProvidableCompositionLocal<l6_2?> = staticCompositionLocalOf { null }
}
