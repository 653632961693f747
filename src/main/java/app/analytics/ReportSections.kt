/*
 * Exposes the analytics report's four sections and its date-picker buttons as composables. Each
 * section keeps the latest AnalyticsUiState in a holder and draws a JournalContentLambda body
 * chosen by case number. The confirm buttons hand the picker, the pending start, the visibility
 * flag and the ui state to a DateRangeAction of kind 0 or 1.
 */
package app.analytics

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import analytics.AnalyticsUiState
import analytics.DateRangeAction
import analytics.DialogButtonContent
import analytics.ReportViewModel
import app.export.JournalContentLambda
import facade.Facade

/** The report's sections (JournalContentLambda cases 4 to 7) and its date-picker buttons, as the report body calls them. */
@Composable
fun CashflowChart(state: AnalyticsUiState) = ReportSection(state, 4)

@Composable
fun SoldeChart(state: AnalyticsUiState) = ReportSection(state, 5)

@Composable
fun OperationTypeBreakdown(state: AnalyticsUiState) = ReportSection(state, 6)

@Composable
fun OperatorBreakdown(state: AnalyticsUiState) = ReportSection(state, 7)

@Composable
private fun ReportSection(state: AnalyticsUiState, case: Int) {
    // The holder is remembered once and its value is replaced on every recomposition. This lets
    // the body remembered below read the current state without being rebuilt.
    val holder = remember { mutableStateOf<Any?>(state) }.apply { value = state }
    // Keyed only on case, so a new state does not rebuild the lambda; the lambda sees the new
    // state through holder.
    val body = remember(case) { Facade.slot0(JournalContentLambda(holder, case))!! }
    body()
}

/** "Valider" of the start date: applies the range once an end exists (DateRangeAction kind 0). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StartDateConfirmButton(
    pickerState: DatePickerState,
    pendingStart: MutableState<Long?>,
    showPicker: MutableState<Boolean>,
    uiState: State<AnalyticsUiState>,
    viewModel: ReportViewModel,
) {
    // The click handler is a new DateRangeAction on each composition, and the label comes from
    // DialogButtonContent.Confirm in the button's row scope.
    TextButton(onClick = DateRangeAction(pickerState, viewModel, pendingStart, showPicker, uiState, 0)) {
        DialogButtonContent.Confirm(this)
    }
}

/** "Valider" of the end date: applies the range to the end of that day (DateRangeAction kind 1). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EndDateConfirmButton(
    pickerState: DatePickerState,
    pendingStart: MutableState<Long?>,
    uiState: State<AnalyticsUiState>,
    viewModel: ReportViewModel,
    showPicker: MutableState<Boolean>,
) {
    TextButton(onClick = DateRangeAction(pickerState, viewModel, pendingStart, uiState, showPicker, 1)) {
        DialogButtonContent.ConfirmAlt(this)
    }
}

/** "Annuler": closes the date picker (JournalContentLambda case 8). */
@Suppress("UNCHECKED_CAST")
@Composable
fun DatePickerDismissButton(showPicker: MutableState<Boolean>) {
    // Keyed on showPicker, so the same flag keeps the same body. The flag is passed as
    // MutableState<Any?> because JournalContentLambda takes that type.
    val body = remember(showPicker) { Facade.slot0(JournalContentLambda(showPicker as MutableState<Any?>, 8))!! }
    body()
}
