/*
 * Draws the close-day summary cards as composable lambdas that take a composer and changed flags.
 * The kind chooses between two private composables: the expected balances listed per account, or
 * the close summary with expected, counted and gap lines per account and a final gain line. Both
 * walk the same accounts list, so the four accounts always appear in the same order, and every
 * amount is formatted by BaseEncoder.formatAmount.
 */
package app.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.balance.BaseEncoder
import app.sync.CloseSummary
import app.sync.CurrentBalances
import facade.Facade
import app.theme.ThemeColors

/**
 * The close-day screen's summary cards: kind 5 the expected balances ([value] a CurrentBalances), kind 6 the
 * summary after closing ([value] a CloseSummary: expected, counted and the gap of each, then the day's gain).
 */
class SummaryContentLambda(private val kind: Int, private val value: Any) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Facade.call(composer as Composer) {
            // Any kind other than 5 takes the close-summary branch, and value must then be a
            // CloseSummary or the cast throws.
            if (kind == 5) ExpectedBalances(value as CurrentBalances) else CloseSummaryContent(value as CloseSummary)
        }
        return Unit
    }
}

private val accounts = listOf("cash" to "Cash en caisse", "mvola" to "MVola", "airtel" to "Airtel Money", "orange" to "Orange Money")

/**
 * Any key other than cash, mvola and airtel reads the orange balance.
 */
private fun CurrentBalances.of(key: String): Int = when (key) {
    "cash" -> cash
    "mvola" -> mvola
    "airtel" -> airtel
    else -> orange
}

@Composable
private fun AmountLine(label: String, amount: String, color: androidx.compose.ui.graphics.Color = ThemeColors.colorText) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = ThemeColors.colorMuted, fontSize = 13.sp)
        Text(amount, color = color, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun ExpectedBalances(expected: CurrentBalances) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        for ((key, label) in accounts) AmountLine(label, BaseEncoder.formatAmount(expected.of(key)))
    }
}

@Composable
private fun CloseSummaryContent(summary: CloseSummary) {
    // counted and ecarts are read as untyped maps, and each value is cast to Int? when its key is
    // looked up below.
    val counted = summary.counted as Map<*, *>
    val ecarts = summary.ecarts as Map<*, *>
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for ((key, label) in accounts) {
            // A key missing from ecarts shows a gap of 0 and so takes the success colour; counted
            // falls back to 0 the same way.
            val gap = ecarts[key] as Int? ?: 0
            Column {
                Text(label, color = ThemeColors.colorText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                AmountLine("Attendu", BaseEncoder.formatAmount(summary.expected.of(key)))
                AmountLine("Compté", BaseEncoder.formatAmount(counted[key] as Int? ?: 0))
                AmountLine(
                    "Écart",
                    (if (gap > 0) "+" else "") + BaseEncoder.formatAmount(gap),
                    if (gap == 0) ThemeColors.colorSuccess else ThemeColors.colorWarning,
                )
            }
        }
        AmountLine("Gain de la journée", BaseEncoder.formatAmount(summary.totalGain), ThemeColors.colorPrimary)
    }
}
