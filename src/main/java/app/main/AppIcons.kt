/*
 * Supplies the update offer's icon, the filled SystemUpdate material icon, from one place.
 */
package app.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.ui.graphics.vector.ImageVector

/** The update offer's icon. */
object AppIcons {
    fun updateIcon(): ImageVector = Icons.Filled.SystemUpdate
}
