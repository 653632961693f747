/*
 * Provides the entry points the routes call for the day and report screens. Each resolves its view
 * model from Hilt when none is given, then hands off to BalanceComposables or
 * RenlavioScreenLambda.
 */
package app.balance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.ReportViewModel
import app.dayclose.DayCloseViewModel
import app.renlavio.ui.RenlavioScreenLambda
import app.ui.TitledItem
import facade.Facade

/** The screens of app.balance as the routes call them, each with its view model from the app's DI. */
@Composable
fun showOpenDayPrompt(onBack: () -> Unit) = BalanceComposables.showOpenDayPrompt(onBack, hiltViewModel())

@Composable
fun showAnalyseScreen(viewModel: ReportViewModel?) = BalanceComposables.showAnalyseScreen(viewModel ?: hiltViewModel())

@Composable
fun showFeedbackPrompt(onBack: () -> Unit) = BalanceComposables.showFeedbackPrompt(onBack, hiltViewModel())

/** The close-day screen (RenlavioScreenLambda id 3): expected and counted balances, the note, then the summary. */
@Composable
fun renderCloseDayDialog(onBack: () -> Unit, viewModel: DayCloseViewModel = hiltViewModel()) {
    // Seeded with the current ui state so the first frame has a value before the collector below
    // starts.
    val holder = remember(viewModel) { mutableStateOf<Any?>(viewModel.uiState.value) }
    // Restarts collection only when the view model changes. Each emission replaces the holder's
    // value, which the remembered body reads.
    LaunchedEffect(viewModel) { viewModel.uiState.collect { holder.value = it } }
    // Keyed on the view model and onBack, so a new back action builds a new body.
    val body = remember(viewModel, onBack) { Facade.slot0(RenlavioScreenLambda(onBack, viewModel, holder, 3))!! }
    TitledItem("Clôturer la journée", "Soldes de fin de journée") { body() }
}
