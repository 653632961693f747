/*
 * Renders a dialog body as a Material 3 DatePicker bound to the given state, titled as the start
 * date when kind is 0 and as the end date for any other kind, with the input-mode toggle hidden.
 */
package analytics

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerContent(
    private val state: DatePickerState,
    private val kind: Int
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
            when (kind) {
                0 -> DatePicker(state = state, title = { Text("Date de début") }, showModeToggle = false)
                else -> DatePicker(state = state, title = { Text("Date de fin") }, showModeToggle = false)
            }
    }
}
