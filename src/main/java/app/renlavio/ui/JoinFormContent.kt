/*
 * Draws one of two parts of the join screen, chosen by kind. Kind 0 shows a header, a card, three
 * figure tiles, and then either the submit button or the time the request was sent. Any other kind
 * shows a bottom navigation bar, and only while submitting is false. What callback and stateHolder
 * must hold depends on kind and on submitting. The casts are unchecked until they run, so a
 * mismatch throws a ClassCastException during composition.
 */
package app.renlavio.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.renlavio.ui.components.SectionCard
import app.renlavio.ui.navigation.BottomNavItems
import app.theme.ThemeColors
import facade.Facade

/**
 * The values are fixed at construction, so a change in submitting or kind needs a new instance.
 * stateHolder is read at composition, so changes to its value do show.
 */
class JoinFormContent(
    private val submitting: Boolean,
    private val callback: Any,
    private val stateHolder: State<Any>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                RenlavioHeader()
                // The !! turns a null slot into a NullPointerException while composing.
                SectionCard(content = Facade.slot0(ShapeTokens.smallShape)!!)
                // Each tile has weight 1f, so the three split the row's width equally after the
                // two 10dp gaps.
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    ChevronRowItem(
                        modifier = Modifier.weight(1f),
                        first = "+1,5%",
                        second = "Commission par opération",
                    )
                    ChevronRowItem(
                        modifier = Modifier.weight(1f),
                        first = "48 h",
                        second = "On vous contacte",
                    )
                    ChevronRowItem(
                        modifier = Modifier.weight(1f),
                        first = "0",
                        second = "Frais d'adhésion",
                    )
                }
                // Once a request is on record, the button is replaced by when it was sent. stateHolder
                // must then hold NetworkUiState, or the cast throws.
                if (submitting) {
                    submittedScreen((stateHolder.value as NetworkUiState).requestedAt)
                } else {
                    // In kind 0 callback must be a no-argument function. The cast can only check
                    // that it is a zero-arity function, hence the suppressed warning.
                    @Suppress("UNCHECKED_CAST")
                    Button(
                        onClick = callback as () -> Unit,
                        modifier = Modifier.fillMaxWidth().height(52.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.colorPrimary),
                        content = Facade.rowSlot(ShapeTokens.largeShape)!!,
                    )
                }
            }

            else -> {
                // The bar disappears while submitting is true and comes back when it turns false.
                if (!submitting) {
                    NavigationBar(
                        containerColor = ThemeColors.colorSurface,
                        contentColor = ThemeColors.colorOnSurface,
                        tonalElevation = 0.dp,
                    ) {
                        // Here callback must be a NavHostController, and stateHolder goes to
                        // BottomNavItems unchanged.
                        BottomNavItems(callback as NavHostController, stateHolder)
                    }
                }
            }
        }
    }
}
