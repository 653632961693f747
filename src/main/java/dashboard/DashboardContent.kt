/*
 * Builds the dashboard body: a header, then either a start-day card when no session is open, or,
 * once it is open, operator quick actions, the stats section, an optional error banner and a
 * close-day button. Each open-session block is wrapped in a Box tagged through targetModifier with
 * a key and dashboardTargets. The composable reads uiState and errorMessage, passes
 * selectedOperator to the quick-action callback, and leaves starting and closing the day to the
 * caller's lambdas.
 */
package dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import banner.BannerMessage
import app.renlavio.ui2.OperatorQuickCard
import components.StartDaySection
import components.dashboardTargets
import header.DashboardHeader
import app.forfait.ui.StateSetter
import stats.StatsSection
import targets.targetModifier
import theme.BannerAccentColor
import theme.BannerContainerColor
import widgets.OperatorQuickActions
import widgets.SectionCard
import widgets.SectionTitle

@Composable
fun DashboardContent(
    sessionOpen: Boolean,
    onStartDay: () -> Unit,
    uiState: MutableState<DashboardUiState>,
    selectedOperator: MutableState<String?>,
    errorMessage: MutableState<String?>,
    onCloseDay: () -> Unit,
) {
    DashboardHeader(null)
    // While sessionOpen is false, only the start section is composed, so no operator, stats or
    // banner UI appears.
    if (!sessionOpen) {
        SectionTitle("Démarrer", null)
        SectionCard { StartDaySection(onStartDay) }
    } else {
        Box(targetModifier("actions", dashboardTargets)) {
            // Solde affiché pour chaque opérateur actif
            val operators = uiState.value.activeOperators.map { name ->
                OperatorQuickCard(
                    name,
                    when (name) {
                        "mvola" -> uiState.value.mvola
                        "airtel_money" -> uiState.value.airtel
                        "orange_money" -> uiState.value.orange
                        else -> 0
                    },
                )
            }
            // remember keeps one StateSetter across recompositions, so OperatorQuickActions gets
            // the same callback object, which writes into selectedOperator.
            val onOperatorSelected = remember { StateSetter(selectedOperator as MutableState<Any?>, 7) }
            OperatorQuickActions(operators, onOperatorSelected)
        }
        Box(targetModifier("stats", dashboardTargets)) {
            SectionCard { StatsSection(uiState) }
        }
        // The value is read once, so the null check and the banner use the same message; the card
        // shows only while a message is set.
        val message = errorMessage.value
        if (message != null) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = BannerContainerColor),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                border = BorderStroke(1.dp, BannerAccentColor.copy(alpha = 0.3f)),
            ) {
                BannerMessage(message)
            }
        }
        Box(targetModifier("close", dashboardTargets)) {
            OutlinedButton(
                onClick = onCloseDay,
                modifier = Modifier.fillMaxWidth().height(46.dp),
                shape = RoundedCornerShape(12.dp),
                content = ButtonLabelFunction.closeDayButton,
            )
        }
    }
}
