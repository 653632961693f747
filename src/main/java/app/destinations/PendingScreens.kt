package app.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.export.JournalScreen

// Stand-ins for ScreenContent.kt, which joins the build once DialScreen, renderUssdCodesScreen, showAnalyseScreen and
// JournalScreen do: the same names, each route showing nothing. Delete this file when ScreenContent.kt joins.

typealias ScreenBody = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

val HOME_CONTENT: ScreenBody = {}

val ENTRY_CONTENT: ScreenBody = {}

val SETTINGS_CONTENT: ScreenBody = {}

val FORM_CONTENT: ScreenBody = {}

val DEFAULT_CONTENT: ScreenBody = { JournalScreen(null) }
