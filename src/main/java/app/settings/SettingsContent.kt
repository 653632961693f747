/*
 * Builds three Compose pieces of a settings and reports UI: the settings screen, a period filter
 * and a per-operator list of custom codes. Each reads its data from the State or list values it is
 * given and sends actions back through the view model or callback it receives. None of them keeps
 * its own state: the MutableState holders belong to the caller, and these composables only write
 * to them, for example setting a picker flag to true or storing the forfait to edit. The caller
 * then reacts to that change.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.renlavio.ui2.operatorColor
import app.renlavio.ui2.operatorTextColor as operatorContentColor
import app.components.RenlavioCodeCard
import app.components.CatalogueActions
import app.components.FeedbackSection
import app.components.LinkedAccountsSection
import app.components.SectionHeader
import app.components.SettingsCard
import app.components.SettingsFooter
import app.operators.AddForfaitLabel
import ussd.ui.ForfaitCallbacks
import analytics.AnalyticsUiState
import analytics.AnalyticsPreset
import analytics.ReportViewModel
import app.theme.ThemeColors.colorAccent as Accent
import app.theme.ThemeColors.textMuted as TextMuted
import app.theme.ThemeColors.textSecondary as TextSecondary
import app.balance.BalanceComposables.Companion.showSelectableChip as DateChip
import app.ui.ForfaitRow
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import androidx.compose.runtime.LaunchedEffect
import app.forfait.ui.OperatorAdjustCoroutine
import android.app.Activity
import androidx.compose.ui.platform.LocalContext
import app.export.LocationPermissionContent

/**
 * Lays out the sections top to bottom and reads uiState.value at each use, so any new
 * SettingsUiState recomposes the affected sections.
 */
@Composable
fun SettingsContent(
    viewModel: AccountViewModel,
    onSendFeedback: () -> Unit,
    uiState: State<SettingsUiState>,
    onOpenOperators: () -> Unit,
    onOpenUssd: () -> Unit,
    onOpenSmsLog: () -> Unit,
    onOpenHelp: () -> Unit,
) {
    // The linked accounts and the feedback history load each time the screen shows.
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, recompositions caused by state updates do not
        // restart it. Inside the coroutine, the two calls run one after the other.
        OperatorAdjustCoroutine(2, viewModel, uiState).invoke(null)
        viewModel.loadFeedbacks()
    }
    // The renlavio code is nullable and is passed on as is.
    RenlavioCodeCard(uiState.value.renlavioCode)
    SectionHeader("Préférences")
    SettingsCard { PreferencesSettings(viewModel, uiState) }
    (LocalContext.current as? Activity)?.let { SettingsCard { LocationPermissionContent(it, 2) } }
    SectionHeader("Catalogue opérateurs")
    SettingsCard { OperatorCatalogSettings(viewModel, uiState) }
    SectionHeader("Comptes dashboard liés")
    // The arguments are positional. The three StringActionHandler instances differ only in their
    // integer, so swapping them would swap which action each handler is passed as.
    LinkedAccountsSection(
        uiState.value.linkedAccounts,
        uiState.value.pendingLinkRequests,
        uiState.value.linkBusy,
        uiState.value.linkMessage,
        StringActionHandler(viewModel, 0),
        StringActionHandler(viewModel, 1),
        StringActionHandler(viewModel, 2),
        { viewModel.reload() },
    )
    SectionHeader("Feedback")
    FeedbackSection(uiState.value.feedbacks, onSendFeedback)
    SectionHeader("Catalogue")
    SettingsCard {
        CatalogueActions(onOpenOperators, onOpenUssd, onOpenSmsLog, onOpenHelp)
    }
    SettingsFooter()
}

/**
 * Keeps a preset selection and a custom range that may be picked in two steps. customStart holds a
 * start date before the view model has a customRange, and the picker flags only ask the caller to
 * show a date picker.
 */
@Composable
fun PeriodFilterContent(
    viewModel: ReportViewModel,
    customStart: MutableState<Long?>,
    filter: State<AnalyticsUiState>,
    startLabel: String,
    showStartPicker: MutableState<Boolean>,
    endLabel: String,
    showEndPicker: MutableState<Boolean>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One chip per AnalyticsPreset, in the enum's declaration order.
            for (period in AnalyticsPreset.values()) {
                // A preset period only counts as selected while no custom range is active.
                val selected = filter.value.preset == period && filter.value.customRange == null
                // Clearing customStart before selectPeriod drops a half-picked custom start, so
                // the start chip stops showing as selected once a preset is chosen.
                FilterChip(
                    selected = selected,
                    onClick = {
                        customStart.value = null
                        viewModel.selectPeriod(period)
                    },
                    label = { Text(period.label) },
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = Color(0x1AFFFFFF),
                        labelColor = TextSecondary,
                        selectedContainerColor = Accent,
                        selectedLabelColor = Color.White,
                    ),
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "Période personnalisée",
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The start chip counts as chosen with either a full custom range or only a pending
            // start. For example, with customStart set and customRange null, the start chip is
            // selected, the end chip is not, and the matching preset chip stays selected too.
            val hasStart = filter.value.customRange != null || customStart.value != null
            DateChip(startLabel, hasStart, { showStartPicker.value = true }, Modifier.weight(1f))
            // The end chip only shows as chosen once the view model holds a complete customRange.
            val hasEnd = filter.value.customRange != null
            DateChip(endLabel, hasEnd, { showEndPicker.value = true }, Modifier.weight(1f))
        }
    }
}

/**
 * Groups the operator's forfaits by category, giving each a run, edit and delete action. The add
 * button is shown in every case.
 */
@Composable
fun OperatorForfaitsContent(
    forfaits: List<ForfaitEntity>,
    operator: OperatorEntity,
    viewModel: ForfaitCallbacks,
    context: Context,
    ussdResponse: MutableState<String?>,
    editingForfait: MutableState<ForfaitEntity?>,
    addingForOperator: MutableState<OperatorEntity?>,
) {
    val operatorCode = operator.operatorId
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (forfaits.isNotEmpty()) {
            // The key is the trimmed groupName, with null mapped to "". For example, " Data " and
            // "Data" fall into one "Data" group, and a whitespace-only name joins the
            // uncategorized group.
            val grouped = forfaits.groupBy { it.groupName?.trim() ?: "" }
            // Uncategorized codes come first, then the named categories in alphabetical order.
            val categories = (listOf("") + grouped.keys.filter { it.isNotEmpty() }.sorted()).distinct()
            for (category in categories) {
                val items = grouped[category]
                // items is null when no forfait lacks a category, so the "" entry added above is
                // skipped in that case.
                if (items != null) {
                    // Only named groups get a header line with a prefix. Uncategorized codes
                    // appear without one.
                    if (!category.isBlank()) {
                        Text(
                            "\uD83D\uDCC2 $category",
                            modifier = Modifier.padding(top = 4.dp),
                            color = TextMuted,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // groupBy keeps the input order, so codes inside a category appear in the
                    // order of the forfaits list.
                    for (forfait in items) {
                        ForfaitRow(
                            forfait,
                            { viewModel.runForfait(context, forfait, ussdResponse) },
                            { editingForfait.value = forfait },
                            { viewModel.deleteForfait(forfait) },
                        )
                    }
                }
            }
        } else {
            // Shown only when the operator has no forfaits at all. A list holding only
            // uncategorized codes still renders rows instead.
            Text(
                "Aucun code personnalisé pour cet opérateur.",
                color = TextMuted,
                fontSize = 12.sp,
            )
        }
        // Setting addingForOperator is the only effect of the click. The button and content colors
        // come from the operator's id, so each operator's button matches its operator colors.
        Button(
            onClick = { addingForOperator.value = operator },
            modifier = Modifier.fillMaxWidth().height(42.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = operatorColor(operatorCode),
                contentColor = operatorContentColor(operatorCode),
            ),
        ) {
            AddForfaitLabel()
        }
    }
}
