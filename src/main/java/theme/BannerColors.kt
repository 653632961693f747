/*
 * Both values are getters, so they read ThemeColors again on every access.
 */
package theme

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

/** The error banner: a pale red card with the error colour as its accent. */
val BannerAccentColor: Color get() = ThemeColors.colorError
val BannerContainerColor: Color get() = ThemeColors.colorError.copy(alpha = 0.08f)
