/*
 * Two small pieces for callers that pass a Composer explicitly: a full-width label and value row,
 * and the shared form-field colours. Both run through Facade.call with the given composer.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.common.formFieldColors
import facade.Facade
import androidx.compose.foundation.layout.Arrangement
import app.theme.ThemeColors

/** One line of the quick-dial summary: the label on the left, the value on the right. */
fun SummaryRow(label: String, value: String, composer: Composer, changed: Int) = Facade.call(composer) {
    // SpaceBetween pins the value to the right edge whatever the label's length. The value is
    // larger and semibold, so it stands out from its grey label.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = ThemeColors.textSecondary, fontSize = 12.sp)
        Text(value, color = ThemeColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The form fields' colours, for callers with an explicit composer. */
fun fieldColors(composer: Composer): TextFieldColors = Facade.call(composer) { formFieldColors() }
