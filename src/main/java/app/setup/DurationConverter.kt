/*
 * Shows a location-permission dialog during setup while the view model's needsLocation flow is
 * true. The dialog's button launches one multiple-permission request for fine and coarse location,
 * and the result map goes to an OperatorCallbacks of kind 2 built on the same view model.
 * Dismissing the dialog writes false into mutableNeedsLocation. After the content, bind stores a
 * SwitchDispatchLambda holding the view model and changed flags.
 */
package app.setup

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.forfait.ui.OperatorCallbacks
import app.renlavio.ui2.ExtraComposables
import app.renlavio.ui2.SetupViewModel
import app.renlavio.ui2.SwitchDispatchLambda
import facade.Facade
import t0.o_2

/** The setup's location prompt for an onboarded device with no stored location (its restart lambda: SwitchDispatchLambda). */
object DurationConverter {
    /**
     * While [SetupViewModel.needsLocation]: the cashpoint-location dialog whose "Autoriser la localisation" asks for the
     * location permissions; the answer goes to OperatorCallbacks kind 2 (capture, or the prompt stays). Dismissed, it
     * comes back at the next start.
     */
    @JvmStatic
    fun bind(viewModel: SetupViewModel, composer: o_2, changed: Int) {
        composer.S(-1398260153)
        Facade.call(composer) {
            // The launcher is remembered across recompositions, so its registration lasts until
            // the result returns; the lambda receives a map from each requested permission to
            // whether it was granted.
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()) { OperatorCallbacks(2, viewModel)(it) }
            // Collecting as state makes each new needsLocation value recompose this block, which
            // shows or removes the dialog.
            val needsLocation by viewModel.needsLocation.collectAsState()
            if (needsLocation) {
                AlertDialog(
                    onDismissRequest = { viewModel.mutableNeedsLocation.value = false },
                    confirmButton = {
                        TextButton({
                            // Both permissions go in one request, so the user answers once; the
                            // result map can hold coarse granted and fine refused.
                            launcher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
                        }, content = Facade.rowSlot(ExtraComposables.composable)!!)
                    },
                    title = { Text("\ud83d\udccd Localisation du cashpoint", color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface) },
                    text = { Text("Autorise l'acc\u00e8s GPS pour afficher ce point sur la carte Nia. Une seule capture, pas de suivi en arri\u00e8re-plan.") },
                )
            }
        }
        composer.r()?.d = SwitchDispatchLambda(viewModel, changed, 0)
    }
}
