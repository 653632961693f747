/*
 * Bridges the day screens to composables that take the composer explicitly and run each body
 * through Facade.call. StatItem and StatDivider draw one figure of the day's stats and the thin
 * rule between two figures. formatAmount groups thousands with the French integer format, swaps
 * its no-break and narrow no-break spaces for plain spaces, and appends the currency, so 1234567
 * gives "1 234 567 MGA". The note field and the counted-balance fields share dayFieldColors.
 */
package app.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dayclose.DayCloseViewModel
import facade.Facade
import facade.Mask
import java.text.NumberFormat
import java.util.Locale
import app.theme.ThemeColors

/** Composables of the day screens and the dashboard as the screens call them: with their explicit composer. */
object BaseEncoder {
    /** The close-day screen of [viewModel]; [onDone] leaves it. */
    @JvmStatic
    fun renderCloseDayDialog(onDone: () -> Unit, viewModel: DayCloseViewModel, composer: Composer, changed: Int) =
        Facade.call(composer) { renderCloseDayDialog(onDone, viewModel) }

    /** One figure of the day's stats: [label] over [value], the value in green when [highlight]ed. */
    @JvmStatic
    fun StatItem(label: String, value: String, modifier: Modifier?, highlight: Boolean, composer: Composer, changed: Int, default: Int) {
        // The bits of default mark arguments left at their defaults: bit 2 for modifier and bit 3
        // for highlight.
        val d = Mask(default)
        Facade.call(composer) {
            // With bit 2 set, or a null modifier, the column uses the bare Modifier.
            Column(if (d[2]) Modifier else modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(label, color = ThemeColors.colorMuted, fontSize = 11.sp)
                // A defaulted highlight (bit 3) counts as false, so the value keeps the text
                // colour.
                Text(
                    value,
                    color = if (!d[3] && highlight) ThemeColors.colorSuccess else ThemeColors.colorText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }

    /** The thin vertical line between two stats. */
    @JvmStatic
    fun StatDivider(changed: Int, composer: Composer) = Facade.call(composer) {
        // The line is 1 dp wide and 32 dp tall, drawn in the info colour at half alpha so it reads
        // as a faint separator.
        Box(Modifier.width(1.dp).height(32.dp).background(ThemeColors.colorInfo.copy(alpha = 0.5f)))
    }

    /** An amount with its thousands grouped and the currency: 12500 gives "12 500 MGA". */
    @JvmStatic
    fun formatAmount(amount: Int): String = NumberFormat.getIntegerInstance(Locale.FRANCE).format(amount)
        .replace('\u202F', ' ').replace('\u00A0', ' ') + " MGA"

    /** The colours of the close-day note field. */
    @JvmStatic
    fun noteFieldColors(composer: Composer): TextFieldColors = Facade.call(composer) { dayFieldColors() }
}

/** The colours of the close-day fields: white, outlined in the primary colour when focused. */
@Composable
internal fun dayFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedContainerColor = Color.White,
    unfocusedContainerColor = Color.White,
    cursorColor = ThemeColors.colorPrimary,
    focusedBorderColor = ThemeColors.colorPrimary,
    unfocusedBorderColor = ThemeColors.colorInfo,
)
