/*
 * Lays out the operators' balance cards in one row; the colours, the label and the amount text all
 * come from helpers keyed by the card's operator id.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.balance.BaseEncoder
import app.renlavio.ui2.OperatorQuickCard
import app.renlavio.ui2.operatorColor
import app.renlavio.ui2.operatorLabel
import app.renlavio.ui2.operatorTextColor

/** One card per active operator with its expected balance; tapping a card hands its operator id to [onSelect]. */
@Composable
fun OperatorQuickActions(cards: List<OperatorQuickCard>, onSelect: (Any?) -> Unit) {
    // Every card takes weight 1f, so n cards split the row's width equally after the 8 dp gaps; an
    // empty list draws an empty row.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (card in cards) {
            // The modifier order matters: the rounded background is drawn first, clickable then
            // covers the whole card, and the 12 dp padding applies inside the tap area.
            Column(
                Modifier.weight(1f)
                    .background(operatorColor(card.operatorId), RoundedCornerShape(14.dp))
                    .clickable { onSelect(card.operatorId) }
                    .padding(12.dp),
            ) {
                Text(operatorLabel(card.operatorId), color = operatorTextColor(card.operatorId), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                // The balance goes through BaseEncoder.formatAmount and is drawn larger and bolder
                // than the label.
                Text(
                    BaseEncoder.formatAmount(card.balance),
                    color = operatorTextColor(card.operatorId),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
