/*
 * Wraps the shared forfait row with edit and delete icon buttons, each of which calls its own
 * callback.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import com.cysarel.renlavio.data.local.entity.ForfaitEntity

/** A custom USSD code's row (app.renlavio.ui2.ForfaitRow, a tap runs it) with its edit and delete buttons. */
@Composable
fun ForfaitRow(forfait: ForfaitEntity, onRun: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives this box all the width left after the two icon buttons, so a long label
        // narrows the box and not the buttons.
        Box(Modifier.weight(1f)) { app.renlavio.ui2.ForfaitRow(forfait, onRun) }
        IconButton(onClick = onEdit) { Icon(Icons.Outlined.Edit, contentDescription = "Modifier", tint = ThemeColors.textSecondary) }
        // The delete icon takes the theme's error colour, which sets it apart from the edit icon's
        // secondary colour.
        IconButton(onClick = onDelete) { Icon(Icons.Outlined.Delete, contentDescription = "Supprimer", tint = ThemeColors.error) }
    }
}
