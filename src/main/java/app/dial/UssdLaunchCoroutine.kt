/*
 * Wraps one preview refresh of UssdViewModel as a suspend block that a coroutine launcher can run.
 */
package app.dial

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A dial field's change, launched in the view model's scope: the preview and fees are worked out again. */
class UssdLaunchCoroutine(private val viewModel: UssdViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Neither the scope nor the kind changes what runs: each call is one refreshPreview.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshPreview()
}
