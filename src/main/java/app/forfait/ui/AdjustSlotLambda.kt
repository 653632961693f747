/*
 * Renders one of five Compose contents, chosen by the integer `kind` given at construction. The
 * two untyped constructor values `first` and `second`, and the `scope` passed to `Content`, are
 * cast to whatever that kind needs. Kinds 0 to 2 show text: an operator summary card, a pager
 * button label and an operation button label. Kind 3 emits the bottom navigation items into a
 * `RowScope`, and any other kind hosts the navigation graph inside `PaddingValues`. A caller must
 * pair each kind with values of the matching types, or the casts throw `ClassCastException`.
 */
package app.forfait.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.destinations.BottomNavTargets
import app.destinations.bottomNavItems
import app.destinations.NavHostGraph
import app.theme.ThemeColors
import model.OperationType
import app.tutorial.TutorialRegistry
import app.tutorial.tutorialTarget
import com.cysarel.renlavio.data.local.entity.OperatorEntity

internal class AdjustSlotLambda(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) {

    @Composable
    fun Content(scope: Any) {
        when (kind) {
            0 -> {
                // The operator may be null before loading finishes. Each field then shows "—",
                // while the balance still comes from the UI state.
                val operator = first as OperatorEntity?
                val balance = second as State<OperatorDetailUi>
                Column(modifier = Modifier.padding(12.dp)) {
                    Text("Solde courant : ${balance.value.balance} MGA", style = MaterialTheme.typography.titleMedium)
                    Text("Fenêtre réconciliation : ${operator?.windowMinutes ?: "—"} min")
                    Text("USSD prefix : ${operator?.ussdPrefix ?: "—"}")
                }
            }
            1 -> {
                // The list is used only for its size, so its element type is never checked.
                val pages = first as List<*>
                val currentPage = second as State<Int>
                // With 3 pages, page index 2 reads "Terminer" and indices 0 and 1 read "Suivant".
                // With an empty list, `size - 1` is -1, so any non-negative page reads "Suivant".
                Text(if (currentPage.value == pages.size - 1) "Terminer" else "Suivant")
            }
            2 -> {
                val type = first as OperationType
                val confirmMode = second as State<Boolean>
                // Confirm mode takes priority. A RETRAIT gets declaration wording and every other
                // type gets dialing wording, which gives four possible labels.
                Text(
                    if (confirmMode.value && type == OperationType.RETRAIT) "Confirmer la déclaration"
                    else if (confirmMode.value) "Confirmer et composer"
                    else if (type == OperationType.RETRAIT) "Déclarer le retrait"
                    else "Composer",
                    fontWeight = s2.l_2.j,
                )
            }
            3 -> {
                // `NavigationBarItem` is a `RowScope` extension, so the untyped scope is cast back
                // and re-entered with `with(rowScope)` below.
                val rowScope = scope as RowScope
                val navController = first as NavHostController
                val currentEntry = second as State<NavBackStackEntry?>
                for (item in bottomNavItems) {
                    // An item is selected when its route is anywhere in the current destination's hierarchy
                    val selected = currentEntry.value?.destination?.hierarchy?.any { it.route == item.route } == true
                    // Only the tour item is registered as the "bottom-nav" tutorial target. Every
                    // other item gets a plain `Modifier`.
                    val itemModifier = if (item == BottomNavTargets.tourItem) tutorialTarget("bottom-nav", TutorialRegistry) else Modifier
                    // The same color set is rebuilt for each item from the theme's selected,
                    // unselected and indicator colors.
                    val colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = ThemeColors.NavSelected,
                        selectedTextColor = ThemeColors.NavSelected,
                        indicatorColor = ThemeColors.NavIndicator,
                        unselectedIconColor = ThemeColors.NavUnselected,
                        unselectedTextColor = ThemeColors.NavUnselected,
                    )
                    with(rowScope) {
                        // `navigate` is called with the route alone, without `launchSingleTop` or
                        // `popUpTo` options.
                        NavigationBarItem(
                            selected = selected,
                            onClick = { navController.navigate(item.route) },
                            icon = { Icon(item.icon, contentDescription = item.label) },
                            modifier = itemModifier,
                            label = { Text(item.label) },
                            alwaysShowLabel = false,
                            colors = colors,
                        )
                    }
                }
            }
            else -> {
                val pad = scope as PaddingValues
                val navController = first as NavHostController
                val startDestination = second as String
                // `scope` is the content padding from the enclosing layout, so the host does not
                // draw under the bars. `NavHostGraph(navController)` returns a builder function
                // that is applied to the graph being built.
                NavHost(navController, startDestination, modifier = Modifier.padding(pad)) {
                    NavHostGraph(navController)(this)
                }
            }
        }
    }

}
