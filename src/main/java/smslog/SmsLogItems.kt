/*
 * Holds the formatter and the badge composable for log rows; the badge wraps Text in Facade.call,
 * so it can be invoked with a Composer passed by hand.
 */
package smslog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import facade.Facade
import java.text.SimpleDateFormat
import java.util.Locale
import model.SmsLogLevel

/** Pieces of an SMS-log row (UiContentLambda selector 1), called with an explicit composer. */
object SmsLogItems {
    /**
     * Gives day/month and the time to the second, with no year, in the device's default locale.
     */
    val dateFormat = SimpleDateFormat("dd/MM HH:mm:ss", Locale.getDefault())

    /** The entry's level as a short badge, in the error colour for errors. */
    fun OperatorBadge(level: SmsLogLevel, composer: Composer, changed: Int) = Facade.call(composer) {
        Text(level.name, fontSize = 10.sp, fontWeight = FontWeight.SemiBold,
            color = if (level.name == "ERROR") ThemeColors.colorError else ThemeColors.textSecondary)
    }
}
