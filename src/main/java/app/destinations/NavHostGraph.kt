package app.destinations

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

class NavHostGraph(private val navController: NavController) :
    (NavGraphBuilder) -> Unit {

    /**
     * The suppression covers the casts of composableLambdaInstance results to ScreenBody.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        with(builder) {
            // This literal must equal the popUpTo target in ON_ONBOARD_DONE, or finishing
            // onboarding leaves it on the back stack.
            composable(
                "onboarding",
                content = composableLambdaInstance(1986329721, true, RouteScreenContent(navController, 8)) as ScreenBody
            )
            composable(
                DashboardDestination.route,
                content = composableLambdaInstance(1803073442, true, RouteScreenContent(navController, 9)) as ScreenBody
            )
            composable(
                "day-open",
                content = composableLambdaInstance(467699713, true, RouteScreenContent(navController, 10)) as ScreenBody
            )
            composable(
                "day-close",
                content = composableLambdaInstance(-867674016, true, RouteScreenContent(navController, 11)) as ScreenBody
            )
            composable(DialDestination.route, content = HOME_CONTENT)
            // Must match the string NavRouteBuilder builds. Both arguments are nullable with null
            // defaults, so the route still matches when either is left out.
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
                content = composableLambdaInstance(-578827907, true, RouteScreenContent(navController, 12)) as ScreenBody
            )
            // OpenTransaction fills id with a Long written as digits. No navArgument is declared
            // for it here.
            composable(
                "tx/{id}",
                content = composableLambdaInstance(-1914201636, true, RouteScreenContent(navController, 13)) as ScreenBody
            )
            composable(AnalyticsDestination.route, content = SETTINGS_CONTENT)
            composable(
                HomeDestination.route,
                content = composableLambdaInstance(-289981798, true, RouteScreenContent(navController, 14)) as ScreenBody
            )
            // Must equal the popUpTo target in ON_NIA_THANKS, so the form is removed after the
            // thanks screen opens.
            composable(
                "nia-join",
                content = composableLambdaInstance(-1191161042, true, RouteScreenContent(navController, 0)) as ScreenBody
            )
            // NavThanksRouteBuilder URL-encodes fn and p, so names and numbers containing '&' or
            // '=' survive as single values.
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
                content = composableLambdaInstance(1768432525, true, RouteScreenContent(navController, 1)) as ScreenBody
            )
            composable(
                SettingsDestination.route,
                content = composableLambdaInstance(433058796, true, RouteScreenContent(navController, 2)) as ScreenBody
            )
            composable(
                "feedback",
                content = composableLambdaInstance(-902314933, true, RouteScreenContent(navController, 3)) as ScreenBody
            )
            composable(
                "operators",
                content = composableLambdaInstance(2057278634, true, RouteScreenContent(navController, 4)) as ScreenBody
            )
            // Must keep the "operator/" prefix that OpenOperator uses. EditOperator relies on
            // "operator-edit/" in the same way.
            composable(
                "operator/{id}",
                content = composableLambdaInstance(721904905, true, RouteScreenContent(navController, 5)) as ScreenBody
            )
            composable(
                "operator-edit/{id}",
                content = composableLambdaInstance(-613468824, true, RouteScreenContent(navController, 6)) as ScreenBody
            )
            composable("forfaits", content = FORM_CONTENT)
            composable("smslog", content = DEFAULT_CONTENT)
            composable(
                "help",
                content = composableLambdaInstance(-324622715, true, RouteScreenContent(navController, 7)) as ScreenBody
            )
        }
    }
}

/**
 * The id goes into the path unencoded, so it must not contain '/' or '?' if it is to match
 * "operator/{id}".
 */
class OpenOperator(private val navController: NavController) : (String) -> Unit {
    override fun invoke(id: String) {
        navController.navigate("operator/$id")
    }
}

class EditOperator(private val navController: NavController) : (String) -> Unit {
    override fun invoke(id: String) {
        navController.navigate("operator-edit/$id")
    }
}

/**
 * A Long prints as digits and an optional minus sign only, so no encoding is needed.
 */
class OpenTransaction(private val navController: NavController) : (Long) -> Unit {
    override fun invoke(txId: Long) {
        navController.navigate("tx/$txId")
    }
}
