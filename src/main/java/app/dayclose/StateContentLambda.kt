/*
 * Turns one of five DayPanelContent descriptions into a two-argument composable lambda. invoke
 * picks the description by kind, casts the held State to the type that description reads, and runs
 * it under the given composer through Facade.call.
 */
package app.dayclose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import facade.Facade

/**
 * A [DayPanelContent] of [state] as a composable lambda: kind 0 the day already open, 1 the day already closed,
 * 2 the dial confirmation, 3 the number caption, 4 the code preview.
 */
@Suppress("UNCHECKED_CAST")
class StateContentLambda(private val state: State<*>, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Any kind other than 0 to 3, negative numbers included, gives the code preview. Kinds 0
        // and 1 need a State of DayOpenUi; the others need a DialUiState.
        val panel = when (kind) {
            0 -> DayPanelContent.openDescription(state as State<DayOpenUi>)
            1 -> DayPanelContent.messageDescription(state as State<DayOpenUi>)
            2 -> DayPanelContent.dialDescription(state as State<app.dial.DialUiState>)
            3 -> DayPanelContent.menuDescription(state as State<app.dial.DialUiState>)
            else -> DayPanelContent.previewDescription(state as State<app.dial.DialUiState>)
        }
        Facade.call(composer as Composer) { panel() }
        return Unit
    }
}
