/*
 * Applies a picked date to the report's custom range. The start step records the pending start and
 * closes its dialog, then pushes a range only when an end already exists and is not before the
 * start. The end step pairs the day's last millisecond with the pending or current start, pushes
 * the range, clears the pending start and closes its dialog.
 */
package analytics

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Validation d'un sélecteur de date.
 * kind 0 : dialogOrUiState porte la visibilité du sélecteur, uiOrDialogState l'état de l'écran ;
 * autre kind : ces deux rôles sont inversés.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DateRangeAction(
    private val datePickerState: DatePickerState,
    private val viewModel: ReportViewModel,
    private val startDateState: MutableState<Long?>,
    private val dialogOrUiState: State<Any?>,
    private val uiOrDialogState: State<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
            if (kind == 0) {
                startDateState.value = datePickerState.selectedDateMillis
                (dialogOrUiState as MutableState<Any?>).value = false
                // The state being read must hold an AnalyticsUiState, or the cast throws.
                val currentEnd = (uiOrDialogState.value as AnalyticsUiState).customRange?.end
                val selectedStart = startDateState.value
                if (selectedStart != null && currentEnd != null && selectedStart <= currentEnd) {
                    val range = DateRange(selectedStart, currentEnd)
                    viewModel.viewModelScope.launch { viewModel.setCustomRange(range) }
                }
            } else {
                // This throws if the picker has no selection.
                val startOfSelectedDay = datePickerState.selectedDateMillis!!
                // Dernière milliseconde du jour choisi.
                val endOfSelectedDay = startOfSelectedDay + 86400000L - 1L
                // A freshly picked start takes precedence over the screen's current start; the !!
                // throws if neither exists.
                val customStart = startDateState.value
                    ?: ((dialogOrUiState.value as AnalyticsUiState).customRange?.start)!!
                val range = DateRange(customStart, endOfSelectedDay)
                viewModel.viewModelScope.launch { viewModel.setCustomRange(range) }
                startDateState.value = null
                (uiOrDialogState as MutableState<Any?>).value = (false)
            }
    }
}
