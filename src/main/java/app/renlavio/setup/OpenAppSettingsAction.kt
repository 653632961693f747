/*
 * Sends the agent to this app's details page in the system settings.
 */
package app.renlavio.setup

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Keeps the context it was built with and uses it both for the package name and for the launch.
 */
internal class OpenAppSettingsAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        // The package URI points the settings screen at this app's own details page.
        context.startActivity(
            Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", context.packageName, null),
            ),
        )
    }
}
