package app.renlavio.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Contenu du bouton secondaire affiché quand la permission est bloquée :
 * nouvel essai après activation dans les réglages.
 */
@Composable
internal fun RowScope.ActionButtonContent() {
    // Set smaller than the settings button text (13.sp) so this retry reads as the secondary
    // action under it.
    Text(
        text = "J'ai activé — réessayer",
        fontSize = 12.sp,
    )
}

/** Contenu du bouton qui ouvre la fiche de l'application dans les réglages Android. */
@Composable
internal fun RowScope.OpenSettingsButtonContent() {
    Text(
        text = "Ouvrir les réglages Android",
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
