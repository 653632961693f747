/*
 * Keeps one composable button-label lambda in a single object, so every caller reuses the same
 * instance instead of building its own.
 */
package shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The label of HelpContent's text-button variant; no screen uses it and the tree holds no text for it: a plain word. */
object SharedSingletons {
    val textButtonContent: @Composable RowScope.() -> Unit = { Text("OK") }
}
