/*
 * Lists the report durations as tappable rows and turns a tap into a day count for the caller.
 */
package app.fees

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import analytics.AnalyticsPreset
import app.ui.AppCard
import app.ui.AppScreen
import app.ui.ChevronRowItem
import app.ui.NetworkComposeUtils

/** The fees route's screen: one row per report duration (the analytics presets); a tap hands its days to [onSelect]. */
@Composable
fun showDurationPicker(onBack: () -> Unit, onSelect: (Int) -> Unit) {
    // The back handler is always enabled, so system back calls onBack while this screen shows.
    NetworkComposeUtils.BackHandler(true, onBack)
    AppScreen("Frais", "Choisissez la période") {
        AppCard {
            // Rows follow the enum's declaration order. Each passes the preset's days, not the
            // preset itself.
            for (preset in AnalyticsPreset.entries) {
                ChevronRowItem(Icons.Filled.DateRange, preset.label, null) { onSelect(preset.days) }
            }
        }
    }
}
