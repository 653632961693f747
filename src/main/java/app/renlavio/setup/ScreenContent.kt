/*
 * Draws the onboarding location block as one of three states, in priority order. A captured
 * position shows a success row. A blocked permission shows a settings button plus a retry button.
 * Otherwise it shows the request button, disabled while locationBusy is set. Under whichever state
 * is shown, locationMessage appears when it is non-null. permissionBlocked belongs to the caller
 * and is set by LocationPermissionHandler.
 */
package app.renlavio.setup

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import app.renlavio.ui.TaskLambda
import app.theme.ThemeColors

/**
 * Bloc de localisation de l'onboarding : position enregistrée, accès aux
 * réglages si la permission est bloquée, sinon bouton de demande.
 */
@Composable
internal fun ScreenContent(
    permissionBlocked: MutableState<Boolean>,
    context: Context,
    viewModel: OnboardingViewModel,
    launcher: ActivityResultLauncher<Array<String>>,
    uiState: State<OnboardingUiState>,
) {
    // Capture is checked before the block, so a leftover blocked flag no longer shows the settings
    // buttons once a position is saved.
    if (uiState.value.locationCaptured) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColors.success.copy(alpha = 0.12f), RoundedCornerShape(12.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No content description is given, because the text beside the icon already states the
            // outcome.
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = ThemeColors.success,
            )
            Spacer(Modifier.size(10.dp))
            Text(
                text = "Position enregistrée",
                color = ThemeColors.successDark,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    } else if (permissionBlocked.value) {
        // remember(context) keeps one OpenAppSettingsAction instance across recompositions. It is
        // rebuilt only when context changes.
        Button(
            onClick = remember(context) { OpenAppSettingsAction(context) },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primary),
        ) {
            OpenSettingsButtonContent()
        }
        Spacer(Modifier.size(8.dp))
        // The retry clears the block, then captures only if the permission was granted in the
        // settings meanwhile (TaskLambda 2).
        OutlinedButton(
            onClick = { TaskLambda(permissionBlocked, 2, viewModel).invoke() },
            modifier = Modifier.fillMaxWidth().height(44.dp),
            shape = RoundedCornerShape(12.dp),
        ) {
            ActionButtonContent()
        }
    } else {
        val enabled = !uiState.value.locationBusy
        // Each click builds a new TaskLambda around the launcher. Because enabled is false while
        // locationBusy is set, taps during a capture do nothing.
        Button(
            onClick = { TaskLambda(viewModel, 3, launcher).invoke() },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            enabled = enabled,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primary),
        ) {
            LocationButtonLabelContent(uiState)
        }
    }
    // The message is shown regardless of which branch ran above, so a denial message set by
    // LocationPermissionHandler stays visible even after a later capture unless something clears
    // it.
    val message = uiState.value.locationMessage
    if (message != null) {
        Spacer(Modifier.size(8.dp))
        Text(
            text = message,
            color = ThemeColors.textSecondary,
            fontSize = 12.sp,
        )
    }
}
