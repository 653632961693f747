/*
 * Defines the ScreenBody type that the graph expects, along with shared screen bodies. Each body
 * ignores the back-stack entry except ENTRY_CONTENT, which reads the optional opId and type
 * arguments.
 */
package app.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.balance.renderUssdCodesScreen
import app.balance.showAnalyseScreen
import app.export.JournalScreen
import app.format.DialScreen

typealias ScreenBody = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/**
 * Shows the same screen as ENTRY_CONTENT, but passes no preset values.
 */
val HOME_CONTENT: ScreenBody = { DialScreen() }

// Dial screen preset from the route arguments
val ENTRY_CONTENT: ScreenBody = { entry ->
    val opId = entry.arguments?.getString("opId")
    val type = entry.arguments?.getString("type")
    DialScreen(opId, type)
}

val SETTINGS_CONTENT: ScreenBody = { showAnalyseScreen(null) }

val FORM_CONTENT: ScreenBody = { renderUssdCodesScreen(null, null) }

val DEFAULT_CONTENT: ScreenBody = {
    JournalScreen(null)
}
