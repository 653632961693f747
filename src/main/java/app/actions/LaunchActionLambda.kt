/*
 * Starts the system photo picker, limited to images, each time it is invoked. The picked result
 * goes to the callback the launcher was registered with.
 */
package app.actions

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/** "Joindre une capture": opens the photo picker for one image through [launcher]. */
class LaunchActionLambda(private val launcher: ManagedActivityResultLauncher<Any?, Any?>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
