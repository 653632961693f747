/*
 * Supplies the dial confirmation's dismiss button as a composable body run inside the given
 * composer. It draws a TextButton whose click runs a StateFlagLambda on show with kind 13, and
 * whose label is the shared modifierButton row content.
 */
package app.actions

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.dial.ButtonContentLambda
import app.state.StateFlagLambda
import facade.Facade

/** The dial confirmation's "Modifier": closes the dialog ([show]) to edit the operation. */
class DismissButtonContent(private val show: MutableState<Any?>, @Suppress("unused") private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = Facade.call(composer as Composer) {
        val close = StateFlagLambda(show, 13)
        TextButton(onClick = { close() }, content = Facade.rowSlot(ButtonContentLambda.modifierButton)!!)
    }
}
