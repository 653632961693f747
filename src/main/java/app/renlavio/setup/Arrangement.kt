/*
 * Renders the report body. When a picker flag is set, it shows a Material 3 date dialog whose
 * confirm button is handed to StartDateConfirmButton or EndDateConfirmButton, and then it draws
 * four titled chart surfaces from the current uiState value. The picker flags and pendingStart are
 * MutableState owned by the caller. Dismissing a dialog only clears its own flag and leaves
 * pendingStart and the view model as they were.
 */
package app.renlavio.setup

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import analytics.AnalyticsUiState
import app.analytics.CashflowChart
import app.analytics.DatePickerDismissButton
import app.analytics.EndDateConfirmButton
import app.analytics.OperationTypeBreakdown
import app.analytics.OperatorBreakdown
import analytics.ReportViewModel
import app.analytics.SoldeChart
import app.analytics.StartDateConfirmButton
import app.ui.SectionTitle
import app.ui.ThemedSurface

/** Corps du rapport : sélecteurs de dates puis les quatre sections de graphiques. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReportScreenBody(
    showStartPicker: MutableState<Boolean>,
    showEndPicker: MutableState<Boolean>,
    viewModel: ReportViewModel,
    pendingStart: MutableState<Long?>,
    uiState: State<AnalyticsUiState>,
) {
    if (showStartPicker.value) {
        // Date choisie en attente, sinon début de la plage courante.
        val initialStart = pendingStart.value ?: uiState.value.customRange?.start
        // The remember lives inside the if block, so it is dropped when the dialog closes.
        // Reopening the dialog therefore recomputes the initial date instead of keeping the last
        // selection.
        val pickerState = rememberDatePickerState(initialSelectedDateMillis = initialStart)
        DatePickerDialog(
            onDismissRequest = { showStartPicker.value = false },
            confirmButton = {
                StartDateConfirmButton(pickerState, pendingStart, showStartPicker, uiState, viewModel)
            },
            dismissButton = { DatePickerDismissButton(showStartPicker) },
            content = { DatePicker(state = pickerState) },
        )
    }
    if (showEndPicker.value) {
        val range = uiState.value.customRange
        // Unlike the start picker, this one ignores pendingStart. With no customRange, it opens
        // with nothing selected.
        val pickerState = rememberDatePickerState(initialSelectedDateMillis = range?.end)
        DatePickerDialog(
            onDismissRequest = { showEndPicker.value = false },
            confirmButton = {
                EndDateConfirmButton(pickerState, pendingStart, uiState, viewModel, showEndPicker)
            },
            dismissButton = { DatePickerDismissButton(showEndPicker) },
            content = { DatePicker(state = pickerState) },
        )
    }

    // The sections are drawn in this fixed order. Each reads uiState.value, so every chart
    // recomposes whenever the report state changes.
    SectionTitle(text = "Cash-flow journalier")
    ThemedSurface {
        CashflowChart(uiState.value)
    }

    SectionTitle(text = "Solde & frais par jour")
    ThemedSurface {
        SoldeChart(uiState.value)
    }

    SectionTitle(text = "Par type d'opération")
    ThemedSurface {
        OperationTypeBreakdown(uiState.value)
    }

    SectionTitle(text = "Par opérateur")
    ThemedSurface {
        OperatorBreakdown(uiState.value)
    }
}
