/*
 * Draws the bottom navigation bar with one NavigationBarItem per entry of bottomNavItems, in list
 * order. Which item is selected is worked out again from the current back-stack entry on every
 * composition, so the selection follows any navigation, not only taps on this bar. Every tap sends
 * its route through the same pop-to-dashboard rule. Only the item that BottomNavTargets names also
 * carries the "bottom-nav" tutorial target; the others get a bare Modifier.
 */
package app.destinations

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import app.theme.ThemeColors

/**
 * The shell's bottom bar: one tab per [bottomNavItems] entry, selected while its route is in the current destination's
 * hierarchy. A tap opens the tab's route over the dashboard, keeping each tab's saved state.
 */
@Composable
fun BottomNavBar(navController: NavHostController, currentEntry: NavBackStackEntry?) {
    NavigationBar(containerColor = ThemeColors.colorSurface, contentColor = ThemeColors.colorOnSurface, tonalElevation = 0.dp) {
        for (item in bottomNavItems) {
            // An item is selected when any destination in the current destination's hierarchy has
            // the item's route, so a nested destination keeps its parent tab lit. A null entry
            // selects no item.
            NavigationBarItem(
                selected = currentEntry?.destination?.hierarchy?.any { it.route == item.route } == true,
                onClick = {
                    navController.navigate(item.route) {
                        // Everything above the dashboard is popped, and its state is saved first,
                        // so the stack holds at most the dashboard plus one tab. For example,
                        // Accueil, then Analyse, then Réglages leaves dashboard and then settings.
                        popUpTo(DashboardDestination.route) { saveState = true }
                        // Tapping the tab already on top reuses that entry instead of stacking a
                        // copy of it.
                        launchSingleTop = true
                        // Restores the state saved when this tab was last popped, so the tab comes
                        // back as the user left it.
                        restoreState = true
                    }
                },
                icon = { Icon(item.icon, contentDescription = item.label) },
                modifier = if (item == BottomNavTargets.tourItem) app.tutorial.tutorialTarget("bottom-nav", app.tutorial.TutorialRegistry) else androidx.compose.ui.Modifier,
                label = { Text(item.label) },
                alwaysShowLabel = false,
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = ThemeColors.NavSelected,
                    selectedTextColor = ThemeColors.NavSelected,
                    indicatorColor = ThemeColors.NavIndicator,
                    unselectedIconColor = ThemeColors.NavUnselected,
                    unselectedTextColor = ThemeColors.NavUnselected,
                ),
            )
        }
    }
}
