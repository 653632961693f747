/*
 * Runs one NavController action chosen by a fixed index, so a single class can serve as many
 * different no-argument callbacks. Indexes 0 to 16 each pick a route or a back-stack pop, and any
 * other value, including a negative one, opens "nia-join".
 */
package app.destinations

import androidx.navigation.NavController

// The index selects which navigation action this instance performs
class NavActionLambda(private val navController: NavController, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            // ON_ONBOARD_DONE removes "onboarding" from the back stack, so Back from the dashboard
            // cannot return to it.
            0 -> navController.navigate(DashboardDestination.route, ON_ONBOARD_DONE)
            // Passing false keeps Home on the stack and pops only what lies above it.
            1 -> navController.popBackStack(HomeDestination.route, false)
            2 -> navController.navigate("operators")
            3 -> navController.navigate("forfaits")
            4 -> navController.navigate("smslog")
            5 -> navController.navigate("feedback")
            6 -> navController.navigate("help")
            7 -> navController.popBackStack()
            8 -> navController.popBackStack()
            9 -> navController.popBackStack()
            10 -> navController.popBackStack()
            11 -> navController.navigate(DialDestination.route)
            12 -> navController.navigate("day-open")
            13 -> navController.navigate("day-close")
            14 -> navController.popBackStack()
            15 -> navController.popBackStack()
            16 -> navController.popBackStack()
            else -> navController.navigate("nia-join")
        }
    }
}
