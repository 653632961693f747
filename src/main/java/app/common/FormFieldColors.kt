package app.common

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import app.theme.ThemeColors

/** The colours of the quick-dial form fields: the theme's primary for the cursor, the focused line and label. */
@Composable
fun formFieldColors(): TextFieldColors = TextFieldDefaults.colors(
    cursorColor = ThemeColors.primary,
    focusedIndicatorColor = ThemeColors.primary,
    focusedLabelColor = ThemeColors.primary,
)
