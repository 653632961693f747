/*
 * Shows the start-the-day card and rebuilds its content only when a different onStartDay callback
 * arrives, since the slot is remembered on that key.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.renlavio.ui2.HelpContent
import facade.Facade

/** The dashboard's "start the day" card: HelpContent's variant 2, the explanation and "Ouvrir la journée". */
@Composable
fun StartDaySection(onStartDay: () -> Unit) {
    val content = remember(onStartDay) { Facade.slot0(HelpContent(onStartDay, 2))!! }
    content()
}
