/*
 * Names the app's routes. LabelItem objects carry a route, a French label and an icon for the
 * bottom bar, and the plain objects hold routes that have no tab of their own. Some tabs take
 * another object's route instead of their own string: Opérations uses "history" and Réglages uses
 * "settings". Navigating by either name therefore reaches the same screen.
 */
package app.destinations

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** A tab of the bottom bar: the route it opens, its label and its icon. */
sealed class LabelItem(val route: String, val label: String, val icon: ImageVector)

/**
 * The dashboard's route is the one BottomNavBar pops back to before every tab switch.
 */
object DashboardDestination : LabelItem("dashboard", "Accueil", Icons.Filled.Home)

/**
 * The transaction list « Opérations », which the help lists beside « Analyse » as a place of its own; the forfaits are
 * reached from the settings, as the help and the forfait dialog say ("Réglages → Forfaits").
 */
object ForfaitsDestination : LabelItem(HistoryDestination.route, "Opérations", Icons.Filled.Receipt)

/** The partner network's home, the route of [HomeDestination]. */
object NiaDestination : LabelItem("nia", "Nia", Icons.Filled.Groups)

object AnalyticsDestination : LabelItem("analytics", "Analyse", Icons.Filled.BarChart)

/**
 * The last tab, which the home tour's first step points at as where help is found ("Réglages → Comment utiliser"):
 * the settings, as the graph registers them.
 */
object FeesDestination : LabelItem(SettingsDestination.route, "Réglages", Icons.Filled.Settings)

object DialDestination {
    const val route = "dial"
}

object HistoryDestination {
    const val route = "history"
}

object HomeDestination {
    /**
     * NiaDestination.route is copied here, so both names give "nia". This is a plain val rather
     * than a const because its value comes from another object's property.
     */
    val route = NiaDestination.route
}

object SettingsDestination {
    const val route = "settings"
}
