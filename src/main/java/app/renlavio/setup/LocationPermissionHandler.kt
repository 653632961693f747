/*
 * Holds function objects passed as callbacks from the setup screens: a permission-result handler,
 * a phone prefix filter, a builder for the forfait list rows, and a forfait save handler. Each
 * onboarding write replaces uiState.value with a copy, so fields it does not name are kept.
 */
package app.renlavio.setup

import android.Manifest
import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import ussd.ui.ForfaitCallbacks
import app.forfait.ui.ForfaitRow
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import kotlinx.coroutines.launch

internal class LocationPermissionHandler(
    private val permissionBlocked: MutableState<Boolean>,
    private val viewModel: OnboardingViewModel,
    private val activity: Activity?,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(results: Map<String, Boolean>) {
        // Either fine or coarse location is enough. A key missing from the map compares as not
        // true and counts as denied.
        val granted = results[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
            results[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        if (!granted) {
            // Sans justification à afficher, Android ne reproposera plus la
            // demande : il faut passer par les réglages.
            val showRationale = activity != null && (
                activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            // If activity is null, showRationale is false, so the permission is treated as blocked
            // and the settings route is shown.
            permissionBlocked.value = !showRationale
            val message = if (showRationale) {
                "Autorisation requise pour continuer."
            } else {
                "Permission refusée. Ouvrez les réglages Android pour l'activer."
            }
            viewModel.uiState.value = viewModel.uiState.value.copy(locationMessage = message)
        } else {
            permissionBlocked.value = false
            // On a grant, the earlier locationMessage is not cleared here; capture starts right
            // away.
            viewModel.captureLocation()
        }
    }
}

internal class PhonePrefixFilter(private val viewModel: OnboardingViewModel) : (String) -> Unit {
    /**
     * For example, "+225 07" becomes digits "2250", so phonePrefix is "+2250". Extra digits past
     * four are dropped.
     */
    override fun invoke(input: String) {
        // Le préfixe international : uniquement des chiffres, 4 au plus,
        // précédés de « + ».
        val digits = input.filter(Char::isDigit).take(4)
        viewModel.uiState.value = viewModel.uiState.value.copy(
            phonePrefix = "+" + digits,
        )
    }
}

internal class ForfaitListContent(
    private val forfaits: State<List<ForfaitEntity>>,
    private val onEdit: (ForfaitEntity) -> Unit,
    private val onDelete: (ForfaitEntity) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = forfaits.value
        // Rows are keyed by forfait id, so each row's state follows its item when the list
        // changes. Compose's lazy lists reject duplicate keys.
        scope.items(list, key = { forfait -> forfait.id }) { forfait ->
            ForfaitRow(forfait = forfait, onEdit = onEdit, onDelete = onDelete)
        }
    }
}

internal class ForfaitSaveHandler(
    private val viewModel: ForfaitCallbacks,
    private val editing: MutableState<ForfaitEntity?>,
    private val dialogTarget: MutableState<ForfaitEntity?>,
) : (ForfaitEntity) -> Unit {
    override fun invoke(forfait: ForfaitEntity) {
        // The save runs asynchronously in the view model scope. Editing and the dialog are cleared
        // at once, without waiting for it to finish or checking whether it failed.
        viewModel.viewModelScope.launch { viewModel.save(forfait) }
        editing.value = null
        dialogTarget.value = null
    }
}
