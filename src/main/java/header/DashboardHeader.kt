/*
 * Draws the title in the heading colour. A null subtitle leaves the second line out entirely,
 * while an empty string still takes up a line.
 */
package header

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/** The dashboard's title, with [subtitle] under it when there is one. */
@Composable
fun DashboardHeader(subtitle: String?) {
    Column {
        Text("Dashboard", color = ThemeColors.colorHeading, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        if (subtitle != null) Text(subtitle, color = ThemeColors.colorMuted, fontSize = 13.sp)
    }
}
