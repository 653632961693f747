/*
 * Composes the first-run setup screen from a view model's state flow. It lays out a scrolling
 * column with the title, the phone row, the position section and a finish button. The phone row
 * and the finish action are remembered per view model, so recomposition reuses them. The
 * permission launcher reports to a handler that shares the permissionBlocked flag with the
 * position section.
 */
package app.renlavio.setup

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.renlavio.ui.CashScreenLambda
import app.renlavio.ui.TaskLambda
import facade.Facade
import app.theme.ThemeColors

/**
 * The first screen of a fresh install: the agent's phone number (CashScreenLambda kind 2), the cash point's position
 * (ScreenContent) and "C'est parti", which finishes onboarding (TaskLambda 1) and then calls [onDone].
 */
@Composable
internal fun SetupScreen(onDone: () -> Unit, viewModel: OnboardingViewModel) {
    val context = LocalContext.current
    val state = viewModel.state.collectAsState()
    // Uses remember rather than rememberSaveable, so the flag starts false again after a rotation
    // or a new composition.
    val permissionBlocked = remember { mutableStateOf(false) }
    // as? gives null instead of throwing when the context is not an Activity.
    val onPermissions = remember(viewModel) { LocationPermissionHandler(permissionBlocked, viewModel, context as? Activity) }
    // The launcher is registered during composition and handed to ScreenContent; its result map of
    // permissions goes to onPermissions.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), onPermissions)
    val phoneRow = remember(viewModel) { Facade.slot0(CashScreenLambda(viewModel, 2, state))!! }
    // Also keyed on onDone, so a new callback builds a new action instead of keeping the old one.
    val finish = remember(viewModel, onDone) { TaskLambda(viewModel, 1, onDone) }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text("Bienvenue", color = ThemeColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text("Votre numéro de téléphone", color = ThemeColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        phoneRow()
        Text("Position du point de vente", color = ThemeColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        ScreenContent(permissionBlocked, context, viewModel, launcher, state)
        // enabled follows the finishing flag, so taps while finishing do nothing.
        Button(
            onClick = { finish.invoke() },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = !state.value.finishing,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primary),
        ) {
            ButtonLabelContent(state)
        }
    }
}
