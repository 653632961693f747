/*
 * Gets a JoinViewModel from Hilt, collects its state, and places JoinForm inside a titled
 * scaffold. It also holds the phone pattern and the text field colours shared by the form.
 */
package app.renlavio.ui

import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.renlavio.ui.components.ScreenScaffold
import app.theme.ThemeColors

/**
 * Matches exactly nine digits that begin with 32, 33, 34 or 38, with no + sign or prefix. For
 * example, "341234567" passes and "351234567" fails.
 */
val phoneRegex = Regex("^(3[2-4]|38)\\d{7}$")

@Composable
fun joinScreen(
    onSubmitted: (String, String) -> Unit,
    viewModel: JoinViewModel = hiltViewModel(),
) {
    // The State object itself is passed down, so JoinForm reads the latest value and recomposes on
    // each emission.
    val state = viewModel.state.collectAsState()
    ScreenScaffold(
        title = "Rejoindre le réseau Velora",
        subtitle = "Remplissez vos infos pour rejoindre le réseau.",
        content = { JoinForm(viewModel, onSubmitted, state) },
    )
}

@Composable
fun textFieldColors() =
    TextFieldDefaults.colors(
        focusedTextColor = ThemeColors.inputText,
        unfocusedTextColor = ThemeColors.inputText,
        cursorColor = ThemeColors.colorPrimary,
        focusedIndicatorColor = ThemeColors.colorPrimary,
        unfocusedIndicatorColor = ThemeColors.colorOutline,
        focusedLabelColor = ThemeColors.colorPrimary,
    )
