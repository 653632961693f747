package dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Contenus des boutons d'ouverture et de clôture de la journée. */
object ButtonLabelFunction {
    /**
     * Held as lambda values so callers can pass them directly as a button's content slot.
     */
    val openDayButton: @Composable RowScope.() -> Unit = {
        Text("Ouvrir la journée", fontWeight = s2.l_2.j)
    }

    val closeDayButton: @Composable RowScope.() -> Unit = {
        Text("Clôturer la journée")
    }
}
