package app.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.export.LevelBadge
import app.export.dateFormat
import app.theme.ThemeColors
import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import facade.Facade
import t0.o_2
import java.util.Date

/** Card bodies by kind; kind 1 is one SMS of the journal: its level, time, outcome, sender and text. */
class CardContentLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val entity: SmsLogEntity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Facade.call(composer) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                LevelBadge(entity.level, o_2.wrap(currentComposer), 0)
                Text(dateFormat.format(Date(entity.timestamp)), color = ThemeColors.textSecondary, fontSize = 11.sp)
                entity.sender?.let { Text(it, color = ThemeColors.textSecondary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold) }
            }
            Text(entity.message, color = ThemeColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            entity.body?.let { Text(it, color = ThemeColors.textSecondary, fontSize = 11.sp, maxLines = 3, overflow = TextOverflow.Ellipsis) }
        }
    }
}
