/*
 * Draws the bottom bar's tab items inside the caller's row by delegating to an AdjustSlotLambda of
 * kind 3, built anew on each call.
 */
package app.renlavio.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.forfait.ui.AdjustSlotLambda

/** The bottom bar's items (AdjustSlotLambda kind 3: one item per tab, the tour's "bottom-nav" target on its item). */
@Composable
fun RowScope.BottomNavItems(navController: NavHostController, currentEntry: State<Any>) {
    AdjustSlotLambda(navController, 3, currentEntry).Content(this)
}
