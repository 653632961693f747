// Stand-in (renamed library API: navigation-compose's ComposeNavigator, named by StateMachineSuspendBlock case 5, NavHost's predictive back): hands on to the real one, with the members those lines use.
package navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

class NavigationController(private val real: ComposeNavigator) {
    fun prepareTransition(entry: NavBackStackEntry) = real.prepareForTransition(entry)

    /** The back gesture ended: pops [entry]. */
    fun completeTransition(entry: NavBackStackEntry, saveState: Boolean) = real.popBackStack(entry, saveState)
}
