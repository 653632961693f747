package app.forfait.ui

import androidx.compose.runtime.Composable
import com.cysarel.renlavio.data.local.entity.ForfaitEntity

/** A custom code's row (app.ui.ForfaitRow) as the forfait list hands it its edit and delete actions; a tap edits it. */
@Composable
fun ForfaitRow(forfait: ForfaitEntity, onEdit: (ForfaitEntity) -> Unit, onDelete: (ForfaitEntity) -> Unit) =
    app.ui.ForfaitRow(forfait, { onEdit(forfait) }, { onEdit(forfait) }, { onDelete(forfait) })
