package app.destinations

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.ui.graphics.vector.ImageVector

/** A tab of the bottom bar: the route it opens, its label and its icon. */
sealed class LabelItem(val route: String, val label: String, val icon: ImageVector)

object DashboardDestination : LabelItem("dashboard", "Accueil", Icons.Filled.Home)

object ForfaitsDestination : LabelItem("forfaits", "Forfaits", Icons.Filled.Receipt)

/** The partner network's home, the route of [HomeDestination]. */
object NiaDestination : LabelItem("nia", "Nia", Icons.Filled.Groups)

object AnalyticsDestination : LabelItem("analytics", "Analyse", Icons.Filled.BarChart)

object FeesDestination : LabelItem("fees", "Frais", Icons.Filled.Payments)

object DialDestination {
    const val route = "dial"
}

object HistoryDestination {
    const val route = "history"
}

object HomeDestination {
    val route = NiaDestination.route
}

object SettingsDestination {
    const val route = "settings"
}
