package app.common

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import app.theme.ThemeColors as ColorPalette

/** The colours of the quick-dial form fields: the theme's primary for the cursor, the focused line and label. */
@Composable
fun formFieldColors(): TextFieldColors = TextFieldDefaults.colors(
    cursorColor = ColorPalette.primary,
    focusedIndicatorColor = ColorPalette.primary,
    focusedLabelColor = ColorPalette.primary,
)
