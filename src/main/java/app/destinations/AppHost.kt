/*
 * Builds the app's root navigation: a Scaffold whose bottom bar is hidden during onboarding,
 * wrapped around a NavHost whose start route is chosen once from a stored onboarding flag. Each
 * route is mapped to routeScreen with a numeric kind and the shared NavHostController, so every
 * screen navigates through the same controller. The current back-stack entry is collected as
 * state, and it drives both the bottom bar's current entry and the decision to hide the bar.
 */
package app.destinations

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.theme.ThemeColors

/**
 * Destination objects grouped for the bottom bar; content itself never reads this list and passes
 * only the controller and the current entry to BottomNavBar.
 */
val bottomNavItems = listOf(
    DashboardDestination,
    ForfaitsDestination,
    NiaDestination,
    AnalyticsDestination,
    FeesDestination,
)

/**
 * The top-level navigation shell: builds the NavController, derives the
 * start destination from onboarding state, wires the Scaffold and bottom bar, and
 * registers every route.
 */
@Composable
fun content(viewModel: PrefsViewModel = hiltViewModel()) {
    // One controller is remembered for the composition and handed to every routeScreen lambda and
    // to the bottom bar, so all navigation acts on a single back stack.
    val navController = rememberNavController()
    // Starts as null until the NavHost publishes its first entry; isOnboarding below accounts for
    // that null window.
    val backStack by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    // Computed once, with no keys, so a later change to onboarding_done does not move the start
    // route while this composition lives; finishing onboarding leaves startDestination at
    // "onboarding".
    val startDestination = remember {
        if (viewModel.prefs.prefs.getBoolean("onboarding_done", false)) {
            DashboardDestination.route
        } else {
            "onboarding"
        }
    }
    val currentRoute = backStack?.destination?.route
    // On the first frame currentRoute is null, so the start route decides; without that fallback
    // the bottom bar would appear over the onboarding screen until the back stack emits.
    val isOnboarding = currentRoute == "onboarding" || (currentRoute == null && startDestination == "onboarding")

    // Window insets are zeroed, so innerPadding comes only from the bottom bar, and it is zero
    // while the bar is hidden.
    Scaffold(
        bottomBar = {
            if (!isOnboarding) {
                // Gets the collected entry rather than querying the controller, so the bar
                // recomposes on every navigation.
                BottomNavBar(navController = navController, currentEntry = backStack)
            }
        },
        containerColor = ThemeColors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier.padding(innerPadding),
        ) {
            // ── Onboarding ───────────────────────────────────────────────────
            composable("onboarding", content = routeScreen(14, navController))

            composable("transactions", content = routeScreen(12, navController))

            // The {id} argument is parsed by kind 13 as a Long.
            composable("transaction/{id}", content = routeScreen(13, navController))

            // ── Fees ────────────────────────────────────────────────────────
            composable("fees?days={days}", content = routeScreen(4, navController))

            // ── Guide / Feedback ─────────────────────────────────────────────
            composable("guide", content = routeScreen(7, navController))

            composable("feedback", content = routeScreen(3, navController))

            // ── Setup mode ───────────────────────────────────────────────────
            composable("setup", content = routeScreen(8, navController))

            // ── Join / Request sent ─────────────────────────────────────────
            composable("join/{department}", content = routeScreen(0, navController))

            // fn and p are filled by kind 0's onSubmitted with the full name and phone, and kind 1
            // reads them back.
            composable("request_sent/{fn}/{p}", content = routeScreen(1, navController))

            // The same route string serves as the start route once onboarding is done.
            composable(DashboardDestination.route, content = routeScreen(9, navController))

            composable("settings", content = routeScreen(2, navController))

            composable(
                "forfaits/{id}",
                content = routeScreen(6, navController),
            )
            // Kind 5 reads id as a string, with an empty string when it is absent.
            composable(
                "adjustments/{id}",
                content = routeScreen(5, navController),
            )

            // ── Open / Close day ─────────────────────────────────────────────
            composable("open_day", content = routeScreen(10, navController))

            // Neither open_day nor close_day takes arguments; both screens pop back when
            // dismissed.
            composable("close_day", content = routeScreen(11, navController))

            // The app's graph, registered last: where it registers one of the routes above, its screen replaces that one.
            NavHostGraph(navController)(this)
        }
    }
}
