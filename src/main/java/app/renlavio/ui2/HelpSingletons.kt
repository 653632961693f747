/*
 * Holds two stored button-label composables that both show the same word.
 */
package app.renlavio.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The labels of HelpContent's filled (0) and outlined (1) variants. No screen uses those variants and the tree holds
 * no text for them, so they show a plain word.
 */
object HelpSingletons {
    /**
     * Built once with the object and reused by every button that takes it.
     */
    val buttonContent: @Composable RowScope.() -> Unit = { Text("OK") }
    val outlinedButtonContent: @Composable RowScope.() -> Unit = { Text("OK") }
}
