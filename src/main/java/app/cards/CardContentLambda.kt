/*
 * Renders one SMS journal entry inside a card as a composable lambda with untyped arguments. The
 * composer argument is cast back and the body is drawn through Facade.call. The body is a header
 * row with the level badge and the formatted time, the message in semibold, then the optional
 * sender and SMS text.
 */
package app.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.export.LevelBadge
import app.export.dateFormat
import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import facade.Facade
import t0.o_2
import java.util.Date
import app.theme.ThemeColors

/** The body of an SMS journal card (kind 1): the level badge and time, the message, then the sender and the SMS text. */
class CardContentLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val entity: SmsLogEntity) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Facade.call(composer as Composer) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // LevelBadge receives its composer wrapped by o_2, with changed 0.
                    LevelBadge(entity.level, o_2.wrap(currentComposer), 0)
                    Spacer(Modifier.width(8.dp))
                    // The timestamp is read as epoch milliseconds, as Date(Long) expects, and
                    // formatted with the shared dateFormat.
                    Text(dateFormat.format(Date(entity.timestamp)), color = ThemeColors.colorMuted, fontSize = 11.sp)
                }
                Text(entity.message, color = ThemeColors.colorText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                // A null sender or body leaves its line out rather than drawing an empty text.
                entity.sender?.let { Text(it, color = ThemeColors.colorMuted, fontSize = 11.sp) }
                entity.body?.let { Text(it, color = ThemeColors.colorText, fontSize = 12.sp) }
            }
        }
        return Unit
    }
}
