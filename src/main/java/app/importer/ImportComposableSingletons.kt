/*
 * Holds the feedback form's fixed texts as composable values built once and reused.
 */
package app.importer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The feedback form's texts (RenlavioScreenLambda's last body): the message field's label (as its readable twin,
 * SettingsSectionsContent, names it), its placeholder, and the button that removes the attached screenshot.
 */
object ImportComposableSingletons {
    @JvmField val labelContent: @Composable () -> Unit = { Text("Message") }
    @JvmField val placeholderContent: @Composable () -> Unit = { Text("Décrivez le problème ou votre idée…") }
    /**
     * A RowScope lambda, matching a button's content slot. The label and placeholder above take
     * plain composables.
     */
    @JvmField val clearButtonContent: @Composable RowScope.() -> Unit = { Text("Retirer") }
}
