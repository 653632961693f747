/*
 * Supplies button labels whose wording flips on a single boolean: finishing for the start button,
 * locationBusy for the location button, and the editing flag for the edit toggle. Each reads its
 * state during composition, so the text follows changes without any other wiring.
 */
package app.renlavio.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Contenu libellé « C'est parti » : bascule pendant la finalisation.
 */
@Composable
internal fun RowScope.ButtonLabelContent(state: State<OnboardingUiState>) {
    val label: String = if (state.value.finishing) "Finalisation…" else "C'est parti"
    Text(
        text = label,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
internal fun RowScope.LocationButtonLabelContent(state: State<OnboardingUiState>) {
    // Shows progress while locationBusy is set. ScreenContent disables this button on the same
    // flag.
    val label = if (state.value.locationBusy) "Capture en cours…" else "Autoriser la localisation"
    Text(
        text = label,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Only displays "Annuler" while editing is true and "Modifier" otherwise. Flipping the flag is
 * left to the button's onClick.
 */
@Composable
internal fun RowScope.EditCancelLabelContent(editing: MutableState<Boolean>) {
    Text(text = if (editing.value) "Annuler" else "Modifier")
}
