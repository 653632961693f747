package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/** Helpers of the UI kit. */
object UiHelpers {
    /** The check mark of a resolved feedback. */
    fun checkIcon(): ImageVector = Icons.Filled.Check

    /**
     * The factory that builds the app's view models (the DI's) for [owner]: Hilt's for a navigation entry, else the
     * owner's own default factory (the activity's is Hilt's).
     */
    @Composable
    fun viewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory =
        if (owner is NavBackStackEntry) HiltViewModelFactory(LocalContext.current, owner)
        else (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
}
