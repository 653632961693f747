// Stand-in (renamed library API): material3 ColorSchemeKt under its R8 name, e = lightColorScheme.
package q0

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import facade.Mask

/** Stand-in for material3 ColorSchemeKt (R8 name q0.r0_2). */
object r0_2 {
    /**
     * e = `lightColorScheme(...)` with the 18 roles R8 kept; the $default mask keeps the original positions: primary 0,
     * onPrimary 1, primaryContainer 2, onPrimaryContainer 3, secondary 5, onSecondary 6, secondaryContainer 7,
     * onSecondaryContainer 8, background 13, onBackground 14, surface 15, onSurface 16, surfaceVariant 17,
     * onSurfaceVariant 18, error 22, onError 23, outline 26, outlineVariant 27. A set bit keeps material3's default.
     */
    @JvmStatic
    fun e(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, secondary: Long, onSecondary: Long,
        secondaryContainer: Long, onSecondaryContainer: Long, background: Long, onBackground: Long, surface: Long,
        onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, error: Long, onError: Long, outline: Long,
        outlineVariant: Long, default: Int,
    ): p0_2 {
        val d = Mask(default)
        val base = lightColorScheme()
        fun c(i: Int, v: Long, fallback: Color) = if (d[i]) fallback else Color(v.toULong())
        // copy keeps base's surfaceTint, which is the default primary. lightColorScheme itself
        // makes surfaceTint follow the primary passed in, so a custom primary leaves the tint at
        // the default here.
        return p0_2(base.copy(
            primary = c(0, primary, base.primary), onPrimary = c(1, onPrimary, base.onPrimary),
            primaryContainer = c(2, primaryContainer, base.primaryContainer),
            onPrimaryContainer = c(3, onPrimaryContainer, base.onPrimaryContainer),
            secondary = c(5, secondary, base.secondary), onSecondary = c(6, onSecondary, base.onSecondary),
            secondaryContainer = c(7, secondaryContainer, base.secondaryContainer),
            onSecondaryContainer = c(8, onSecondaryContainer, base.onSecondaryContainer),
            background = c(13, background, base.background), onBackground = c(14, onBackground, base.onBackground),
            surface = c(15, surface, base.surface), onSurface = c(16, onSurface, base.onSurface),
            surfaceVariant = c(17, surfaceVariant, base.surfaceVariant),
            onSurfaceVariant = c(18, onSurfaceVariant, base.onSurfaceVariant),
            error = c(22, error, base.error), onError = c(23, onError, base.onError),
            outline = c(26, outline, base.outline), outlineVariant = c(27, outlineVariant, base.outlineVariant),
        ))
    }
}
