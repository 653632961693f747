/*
 * Keeps the forfait form's save label as one RowScope lambda for a button's content slot.
 */
package app.forfait.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The forfait form's button labels. */
object ForfaitComposables {
    val saveLabel: @Composable RowScope.() -> Unit = { Text("Enregistrer") }
}
