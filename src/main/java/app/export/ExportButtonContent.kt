package app.export

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Label of the CSV export button. */
@Composable
fun RowScope.ExportButtonContent() {
    // Declared on RowScope so it can serve as a button's content lambda.
    Text("Exporter en CSV", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
}
