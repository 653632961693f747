package app.destinations

import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the [AppPreferences] instance for composable screens. Received via Hilt constructor injection.
 */
@HiltViewModel
class PrefsViewModel @Inject constructor(
    val prefs: AppPreferences,
) : ViewModel()
