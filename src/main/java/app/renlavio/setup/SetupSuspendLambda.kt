/*
 * Captures a location fix for setup, saves it to preferences and then clears the prompt flag.
 */
package app.renlavio.setup

import app.renlavio.ui2.SetupViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The setup's location capture, once the permission is granted (OperatorCallbacks kind 2): a fix within 20 s is saved
 * and the location prompt goes away; without one the prompt stays.
 */
class SetupSuspendLambda(private val viewModel: SetupViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When no fix arrives within 20 000 ms, the null result returns early and leaves the flag
        // and the saved position unchanged.
        val fix = viewModel.locationCapture.capture(timeoutMs = 20_000L) ?: return
        viewModel.prefs.saveLocation(fix.lat, fix.lon, fix.accuracy, fix.time)
        // Set last, so the prompt only goes away once the fix is saved.
        viewModel.mutableNeedsLocation.value = false
    }
}
