package app.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.balance.showAnalyseScreen
import app.export.JournalScreen

// Stand-ins for ScreenContent.kt, which joins the build once DialScreen and renderUssdCodesScreen do:
// the same names, the analytics and SMS journal routes showing their screens and the others nothing. Delete this file when ScreenContent.kt joins.

typealias ScreenBody = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

val HOME_CONTENT: ScreenBody = {}

val ENTRY_CONTENT: ScreenBody = {}

val SETTINGS_CONTENT: ScreenBody = { showAnalyseScreen(null) }

val FORM_CONTENT: ScreenBody = {}

val DEFAULT_CONTENT: ScreenBody = { JournalScreen(null) }
