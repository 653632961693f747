/*
 * Every property here is a getter, so each read returns the theme's value at that moment and not a
 * copy taken at load.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.ThemeColors

/** The theme's colours and spacings under the names the UI kit (app.ui.NetworkComposeUtils) reads them by. */
object AppColors {
    val Primary: Color get() = ThemeColors.primary
    val Accent: Color get() = ThemeColors.colorAccent
    val AccentContainer: Color get() = ThemeColors.colorAccentLight
    val Background: Color get() = ThemeColors.background
    val TextPrimary: Color get() = ThemeColors.textPrimary
    val TextSecondary: Color get() = ThemeColors.textSecondary
    val Success: Color get() = ThemeColors.green
    val OnPrimary: Color get() = ThemeColors.onPrimary
    val OnPrimaryVariant: Color get() = ThemeColors.lightSlate
    val Divider: Color get() = ThemeColors.outline
    /**
     * The three spacings come from ColorPalette numbers converted to Dp, so changing a palette
     * number moves the matching padding.
     */
    val ScreenPadding: Dp get() = ColorPalette.largeSpacing.dp
    val SectionSpacing: Dp get() = ColorPalette.smallSpacing.dp
    val BottomPadding: Dp get() = ColorPalette.tileSize.dp
}
