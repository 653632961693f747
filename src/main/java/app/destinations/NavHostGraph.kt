/*
 * Builds the navigation graph: when invoked with a NavGraphBuilder, it registers one composable
 * destination for each route string, and they all share the held NavController. Each screen comes
 * either from a shared ScreenBody value or from a RouteScreenContent given the controller and an
 * index, wrapped by composableLambdaInstance and cast to ScreenBody. The three small function
 * classes at the end build the "operator/{id}", "operator-edit/{id}" and "tx/{id}" routes declared
 * here. Routes match by string, so renaming a pattern means changing every navigate call that
 * targets it.
 */
package app.destinations

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import facade.Casts

/**
 * Because this class is a function type, an instance can be passed wherever a graph-building
 * lambda is expected, and every RouteScreenContent it creates captures the same navController.
 */
class NavHostGraph(private val navController: NavController) :
    (NavGraphBuilder) -> Unit {

    /**
     * A composable lambda is a Function2 first, so a Kotlin `as` to the 4-argument ScreenBody fails at run time;
     * Casts.unchecked is a plain JVM cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        with(builder) {
            // ON_ONBOARD_DONE pops this route inclusively once the dashboard opens, so the pattern
            // must stay the literal "onboarding".
            composable(
                "onboarding",
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(1986329721, true, RouteScreenContent(navController, 8)))
            )
            composable(
                DashboardDestination.route,
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(1803073442, true, RouteScreenContent(navController, 9)))
            )
            composable(
                "day-open",
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(467699713, true, RouteScreenContent(navController, 10)))
            )
            composable(
                "day-close",
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(-867674016, true, RouteScreenContent(navController, 11)))
            )
            // The dial screen has two entries: this one with no arguments, and the preset route
            // below that fills the same screen from query values.
            composable(DialDestination.route, content = HOME_CONTENT)
            // Both query arguments are nullable strings that default to null, so the route still
            // matches when either one is missing. NavRouteBuilder fills them, and opId "42" gives
            // "dial-preset?opId=42&type=" followed by the OperationType name. ENTRY_CONTENT reads
            // them back from the entry's arguments.
            composable(
                "dial-preset?opId={opId}&type={type}",
                arguments = listOf(
                    navArgument("opId") {
                        type = NavType.StringType
                        nullable = true
                        defaultValue = null
                    },
                    navArgument("type") {
                        type = NavType.StringType
                        nullable = true
                        defaultValue = null
                    }
                ),
                content = ENTRY_CONTENT
            )
            composable(
                HistoryDestination.route,
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(-578827907, true, RouteScreenContent(navController, 12)))
            )
            // OpenTransaction fills this pattern from a Long, so txId 17 arrives as the path
            // segment "17". No navArgument declares its type here.
            composable(
                "tx/{id}",
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(-1914201636, true, RouteScreenContent(navController, 13)))
            )
            composable(AnalyticsDestination.route, content = SETTINGS_CONTENT)
            composable(
                HomeDestination.route,
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(-289981798, true, RouteScreenContent(navController, 14)))
            )
            composable(
                "nia-join",
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(-1191161042, true, RouteScreenContent(navController, 0)))
            )
            // NavThanksRouteBuilder reaches this route with Uri-encoded fn and p and with
            // ON_NIA_THANKS, which pops "nia-join" inclusively. As a result, Back from this screen
            // skips the join screen.
            composable(
                "nia-thanks?fn={fn}&p={p}",
                arguments = listOf(
                    navArgument("fn") {
                        type = NavType.StringType
                        nullable = true
                        defaultValue = null
                    },
                    navArgument("p") {
                        type = NavType.StringType
                        nullable = true
                        defaultValue = null
                    }
                ),
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(1768432525, true, RouteScreenContent(navController, 1)))
            )
            composable(
                SettingsDestination.route,
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(433058796, true, RouteScreenContent(navController, 2)))
            )
            composable(
                "feedback",
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(-902314933, true, RouteScreenContent(navController, 3)))
            )
            composable(
                "operators",
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(2057278634, true, RouteScreenContent(navController, 4)))
            )
            // The placeholder matches one path segment, and OpenOperator and EditOperator insert
            // the id as is.
            composable(
                "operator/{id}",
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(721904905, true, RouteScreenContent(navController, 5)))
            )
            composable(
                "operator-edit/{id}",
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(-613468824, true, RouteScreenContent(navController, 6)))
            )
            composable("forfaits", content = FORM_CONTENT)
            composable("smslog", content = DEFAULT_CONTENT)
            composable(
                "help",
                content = Casts.unchecked<ScreenBody>(composableLambdaInstance(-324622715, true, RouteScreenContent(navController, 7)))
            )
        }
    }
}

/**
 * The id "7" gives "operator/7", which matches the "operator/{id}" destination.
 */
class OpenOperator(private val navController: NavController) : (String) -> Unit {
    override fun invoke(id: String) {
        navController.navigate("operator/$id")
    }
}

/**
 * The id "7" gives "operator-edit/7", which matches the "operator-edit/{id}" destination.
 */
class EditOperator(private val navController: NavController) : (String) -> Unit {
    override fun invoke(id: String) {
        navController.navigate("operator-edit/$id")
    }
}

class OpenTransaction(private val navController: NavController) : (Long) -> Unit {
    override fun invoke(txId: Long) {
        navController.navigate("tx/$txId")
    }
}
