package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// The settings screen's preference cards under the names SettingsContent uses.

typealias AccountUiState = SettingsUiState

/** The language chips (LanguagePickerContent 0). */
@Composable
fun PreferencesSettings(viewModel: AccountViewModel, uiState: State<SettingsUiState>) = LanguagePickerContent(viewModel, uiState, 0)()

/** The catalogue sync button and its message (LanguagePickerContent 1). */
@Composable
fun OperatorCatalogSettings(viewModel: AccountViewModel, uiState: State<SettingsUiState>) = LanguagePickerContent(viewModel, uiState, 1)()
