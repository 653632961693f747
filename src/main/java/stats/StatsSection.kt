/*
 * Draws the day's stats by building a body lambda from the dashboard state and invoking it.
 */
package stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.export.JournalContentLambda
import dashboard.DashboardUiState
import facade.Facade

/** The day's figures: operations, commissions and the mobile money total (JournalContentLambda case 10). */
@Suppress("UNCHECKED_CAST")
@Composable
fun StatsSection(uiState: MutableState<DashboardUiState>) {
    // Keyed on the state holder, so the lambda is built once per holder and reused on
    // recomposition; the !! fails at once if slot0 yields null.
    val body = remember(uiState) { Facade.slot0(JournalContentLambda(uiState as MutableState<Any?>, 10))!! }
    body()
}
