/*
 * Maps a numeric kind to the screen content for one NavHost destination and returns a lambda that
 * NavHost invokes with each back-stack entry. Each branch pulls its route arguments from the
 * entry's Bundle and turns the screen's callbacks into navigate or popBackStack calls on the
 * shared controller. Kinds 6 and 9 hand off to RouteScreenContent with the same controller and
 * kind. Any kind outside 0 to 13, including the 14 used for onboarding, falls through to the
 * revenue banner.
 */
package app.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.balance.renderCloseDayDialog
import androidx.compose.runtime.currentComposer
import app.balance.showFeedbackPrompt
import app.balance.showOpenDayPrompt
import app.renlavio.setup.SetupScreen
import app.renlavio.ui.joinScreen
import app.renlavio.ui.revenueBanner
import app.fees.showDurationPicker
import androidx.hilt.navigation.compose.hiltViewModel
import app.forfait.ui.AdjustmentScreen
import app.transactions.TransactionDetailScreen
import app.transactions.TransactionListScreen
import app.ui.NetworkComposeUtils.Companion.SettingsScreen
import app.ui.ShowRequestSentSnackbar
import help.HelpContent.showGuide

/**
 * Content of a `composable { }` destination. [kind] selects the screen; every navigation
 * callback goes through [controller].
 */
internal fun routeScreen(
    kind: Int,
    controller: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    when (kind) {
        // Submitting pushes request_sent with the two values placed as path segments; kind 1 gets
        // them back as fn and p.
        0 -> joinScreen(onSubmitted = { fullName, phone -> controller.navigate("request_sent/$fullName/$phone") })
        1 -> {
            // Either value is null when its argument is absent; the snackbar gets them unchanged,
            // and its callback pops this entry.
            val fullName = entry.arguments?.getString("fn")
            val phone = entry.arguments?.getString("p")
            ShowRequestSentSnackbar(fullName, phone) { controller.popBackStack() }
        }
        // Every settings callback pushes a new route; none of them pops.
        2 ->
            SettingsScreen(
                onOpenOperators = { controller.navigate("operators") },
                onOpenForfaits = { controller.navigate("forfaits") },
                onOpenSmsLog = { controller.navigate("smslog") },
                onOpenFeedback = { controller.navigate("feedback") },
                onOpenHelp = { controller.navigate("guide") },
            )
        3 -> showFeedbackPrompt(onBack = { controller.popBackStack() })
        // Choosing a duration pushes fees?days=N, so 7 days gives fees?days=7, which kind 4 serves
        // again; back pops one level.
        4 ->
            showDurationPicker(
                onBack = { controller.popBackStack() },
                onSelect = { days -> controller.navigate("fees?days=$days") },
            )
        5 -> {
            // orEmpty turns a missing id into "", so AdjustmentScreen always receives a non-null
            // String.
            val id = entry.arguments?.getString("id").orEmpty()
            AdjustmentScreen(operatorId = id, onBack = { controller.popBackStack() })
        }
        6 -> {
            // The operator editor of NavHostGraph's kind 6 (operator-edit/{id}), which reads id itself.
            RouteScreenContent(controller, 6)(this, entry, currentComposer, 0)
        }
        7 -> showGuide(onDone = { controller.popBackStack() })
        8 -> SetupScreen(onDone = { controller.popBackStack() }, hiltViewModel())
        // The dashboard is delegated too, with this scope, the entry and the current composer
        // passed in directly.
        9 -> RouteScreenContent(controller, 9)(this, entry, currentComposer, 0)
        10 -> showOpenDayPrompt(onBack = { controller.popBackStack() })
        11 -> renderCloseDayDialog(onBack = { controller.popBackStack() })
        // Tapping a transaction pushes transaction/<id>, which kind 13 handles.
        12 -> TransactionListScreen(onTxClick = { controller.navigate("transaction/${it.id}") })
        13 -> {
            // A missing or non-numeric id becomes 0L ("abc" gives 0), so the detail screen always
            // receives a Long.
            val id = entry.arguments?.getString("id")?.toLongOrNull() ?: 0L
            TransactionDetailScreen(transactionId = id, onBack = { controller.popBackStack() })
        }
        else ->
            revenueBanner(
                onOpenTransactions = { controller.navigate("transactions") },
            )
    }
}
