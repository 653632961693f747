/*
 * Draws one row of the error banner: an outlined error icon, an 8 dp gap, then the message at 13
 * sp, both tinted with BannerAccentColor, padded 12 dp on every side and centred vertically, so a
 * message that wraps keeps the icon level with its middle.
 */
package banner

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.BannerAccentColor

/** The text of the dashboard's error banner, after an error icon. */
@Composable
fun BannerMessage(message: String) {
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null content description keeps the icon out of accessibility services, so screen
        // readers announce only the message text.
        Icon(Icons.Outlined.ErrorOutline, null, tint = BannerAccentColor)
        Spacer(Modifier.width(8.dp))
        Text(message, color = BannerAccentColor, fontSize = 13.sp)
    }
}
