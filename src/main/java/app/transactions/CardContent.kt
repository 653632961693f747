/*
 * Renders one of several card or button bodies, chosen by an integer kind code. invoke ignores its
 * argument and casts payload to the type that matches the kind: a transaction, a pager state, a
 * composable block, or a raw USSD string. A payload that does not match its kind fails the cast
 * when the content is composed.
 */
package app.transactions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.renlavio.ui2.OnboardingSteps.steps as pages
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import java.util.Date

/**
 * Card or button content selected by [kind] and built from [payload].
 */
 class CardContent(
    private val kind: Int,
    private val payload: Any,
) : @Composable (Any) -> Unit {
    /**
     * LAST_USSD is never matched by name: any kind other than 0, 1 or 2 falls through to the else
     * branch, which expects a String payload.
     */
    companion object {
        const val TX_DETAILS = 0
        const val PAGER_NEXT = 1
        const val HELP_SECTION = 2
        const val LAST_USSD = 3
    }
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            TX_DETAILS -> {
                // The cast throws ClassCastException if payload is not a TransactionEntity.
                val tx = payload as TransactionEntity
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    DetailRow("Opérateur", tx.operatorName)
                    DetailRow("Type", tx.type.name)
                    DetailRow("Montant", "${tx.montant} MGA")
                    // Each optional field adds a row only when it is non-null. Amounts here are
                    // cut to whole numbers by toInt, so 1250.75 shows as "1250 MGA", while montant
                    // is printed exactly as stored.
                    tx.frais?.let { DetailRow("Frais", "${it.toInt()} MGA") }
                    tx.commission?.let { DetailRow("Commission", "${it.toInt()} MGA") }
                    tx.solde?.let { DetailRow("Solde après", "${it.toInt()} MGA") }
                    tx.reference?.let { DetailRow("Référence", it) }
                    tx.numeroClient?.let { DetailRow("Client", it) }
                    // createdAt is passed to Date(long), so it is read as epoch milliseconds
                    // before dateFormat formats it.
                    DetailRow("Date", dateFormat.format(Date(tx.createdAt)))
                    DetailRow("Statut", tx.status.name)
                    tx.smsSender?.let { DetailRow("SMS de", it) }
                    tx.smsBodyRaw?.let { DetailRow("SMS brut", it) }
                }
            }
            PAGER_NEXT -> {
                val pagerState = payload as PagerState
                // The label switches on the last page: with 3 onboarding steps, page index 2 shows
                // "Commencer" and pages 0 and 1 show "Suivant".
                Text(
                    if (pagerState.currentPage == pages.size - 1) "Commencer" else "Suivant",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            HELP_SECTION -> {
                // The cast to a composable lambda is unchecked, so a wrong payload type only fails
                // when help() is called.
                val help = payload as @Composable () -> Unit
                Box(modifier = Modifier.padding(16.dp)) { help() }
            }
            else -> {
                // Used for LAST_USSD and any unknown kind. The title and the raw text both use
                // ThemeColors.colorDanger.
                val raw = payload as String
                Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.Top) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("📡", fontSize = 14.sp, modifier = Modifier.padding(end = 6.dp))
                        Text("Dernier USSD", fontSize = 11.sp, fontWeight = FontWeight.SemiBold, color = ThemeColors.colorDanger)
                    }
                    Spacer(Modifier.height(4.dp))
                    Text(raw, fontSize = 12.sp, color = ThemeColors.colorDanger)
                }
            }
        }
    }
}
