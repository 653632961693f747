/*
 * Renders the screen for one navigation route; the kind, fixed when the object is built, picks the
 * screen. invoke has the four-argument shape of a route's content lambda and runs its when under
 * the given composer through Facade.call. Each branch connects the screen's callbacks to
 * navigation in one of two ways. Most use small callable objects bound to the same navController,
 * such as NavActionLambda with its own action number. Screens that only leave pop the back stack
 * directly. View models come from hiltViewModel, scoped by Hilt to the current entry.
 */
package app.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.forfait.ui.AdjustmentScreen
import app.transactions.TransactionDetailScreen
import app.transactions.TransactionListScreen
import app.ui.NetworkComposeUtils
import androidx.hilt.navigation.compose.hiltViewModel
import app.renlavio.setup.SetupScreen
import app.renlavio.ui.joinScreen
import app.renlavio.ui.revenueBanner
import app.ui.ShowRequestSentSnackbar
import app.balance.renderCloseDayDialog
import app.balance.renderHomeScreen
import app.balance.showOpenDayPrompt
import app.balance.showFeedbackPrompt
import facade.Facade
import help.HelpContent
import conversion.EditorScreen
import operators.OperatorsScreen

/**
 * The screen of a NavHostGraph route, by kind: 0 join, 1 thanks, 2 settings, 3 feedback, 4 operators, 5 operator
 * balance, 6 operator editor, 7 help, 8 onboarding, 9 dashboard, 10 day open, 11 day close, 12 history,
 * 13 transaction, 14 network home. Each kind gets its branch, with its navigation from NavActionLambda, NavRouteBuilder,
 * OpenOperator, EditOperator or OpenTransaction, when its screen joins the build; until then its route shows nothing.
 */
class RouteScreenContent(private val navController: NavController, private val kind: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * scope and changed are not read; entry is used only for its route arguments.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        Facade.call(composer) {
            // Kinds 0 to 14 each have a branch; any other number draws nothing.
            when (kind) {
                // The settings screen gets five NavActionLambda actions, numbers 2 to 6, in this
                // order.
                2 -> NetworkComposeUtils.SettingsScreen(
                    NavActionLambda(navController, 2), NavActionLambda(navController, 3), NavActionLambda(navController, 4),
                    NavActionLambda(navController, 5), NavActionLambda(navController, 6),
                )
                4 -> EditorScreen(EditOperator(navController), OpenOperator(navController), hiltViewModel())
                // A missing "id" argument becomes an empty string, so the screen always receives a
                // String.
                5 -> AdjustmentScreen(entry.arguments?.getString("id").orEmpty(), { navController.popBackStack() })
                6 -> OperatorsScreen(entry.arguments?.getString("id").orEmpty(), { navController.popBackStack() }, hiltViewModel())
                // A tapped transaction opens by its id through OpenTransaction.
                12 -> TransactionListScreen(onTxClick = { OpenTransaction(navController)(it.id) })
                // A missing or non-numeric "id" becomes 0L. For example, "42" gives 42L and "abc"
                // gives 0L.
                13 -> TransactionDetailScreen(entry.arguments?.getString("id")?.toLongOrNull() ?: 0L, { navController.popBackStack() })
                3 -> showFeedbackPrompt(NavActionLambda(navController, 8))
                7 -> HelpContent.showGuide(NavActionLambda(navController, 7))
                0 -> joinScreen(NavThanksRouteBuilder(navController), hiltViewModel())
                // The "fn" and "p" arguments pass through nullable, unlike the "id" arguments
                // above.
                1 -> ShowRequestSentSnackbar(entry.arguments?.getString("fn"), entry.arguments?.getString("p"), NavActionLambda(navController, 1))
                8 -> SetupScreen(NavActionLambda(navController, 0), hiltViewModel())
                14 -> revenueBanner(NavActionLambda(navController, 17))
                9 -> renderHomeScreen(NavActionLambda(navController, 11), NavActionLambda(navController, 12), NavActionLambda(navController, 13))
                // The day-open and day-close screens leave by popping back rather than by
                // navigating to a route.
                10 -> showOpenDayPrompt { navController.popBackStack() }
                11 -> renderCloseDayDialog({ navController.popBackStack() })
                else -> Unit
            }
        }
}
