/*
 * Packs the arguments of one of three Compose UIs into nine untyped slots plus caseIndex, then
 * draws the matching UI when invoked as a composable. Each secondary constructor fixes caseIndex
 * and fills the slots in its own order, and the matching branch of invoke casts each slot back, so
 * a constructor and its branch must stay in step. The enabled slot means busy in case 0, but
 * enabled in cases 1 and 2. Clicks either go straight to stored callbacks or to remembered action
 * objects built from the stored states.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import app.components.ActionButtonContent
import app.form.SubmitCodeAction
import app.forfait.ui.ForfaitComposables
import app.forfait.ui.SaveForfaitAction
import app.model.UssdActionType
import app.theme.ThemeColors.colorBorder as DividerColor
import app.theme.ThemeColors.primary as Primary
import app.theme.ThemeColors.colorAccentSoft as PrimarySoft
import app.theme.ThemeColors.textPrimary as TextPrimary
import app.theme.ThemeColors.textSecondary as TextSecondary

/**
 * Composable content picked by [caseIndex]: 0 draws the linked dashboard accounts section,
 * 1 a submit button for a [UssdActionType], 2 the save button of a forfait form.
 */
class ForfaitDashboardContent private constructor(
    val caseIndex: Int,
    val enabled: Boolean,
    val label: Any?,
    val primary: Any?,
    val accounts: Any?,
    val onAction: Any?,
    val onSelect: Any?,
    val onRemove: Any?,
    val state: Any?,
) {
    /**
     * Case 2. Arguments are stored out of declaration order: ussdField goes in label, labelField in
     * accounts and the callback in onSelect. The else branch of invoke reads them back from
     * exactly these slots, so both sides must change together.
     */
    constructor(
        forfait: ForfaitEntity,
        onSave: (ForfaitEntity) -> Unit,
        enabled: Boolean,
        labelField: MutableState<String>,
        ussdField: MutableState<String>,
        priceField: MutableState<String>,
        groupField: MutableState<String>,
        operatorField: MutableState<String>,
    ) : this(2, enabled, ussdField, forfait, labelField, priceField, onSave, groupField, operatorField)

    /**
     * Case 0. busy goes into enabled and message into label. requests, linkedAccounts, onRefresh
     * and the approve, reject and unlink callbacks take primary, accounts, onAction, onSelect,
     * onRemove and state, in that order.
     */
    constructor(
        requests: List<PendingLinkRequest>,
        linkedAccounts: List<LinkedDashboardAccount>,
        message: String?,
        onRefresh: () -> Unit,
        busy: Boolean,
        onApprove: (String) -> Unit,
        onReject: (String) -> Unit,
        onUnlink: (String) -> Unit,
    ) : this(0, busy, message, requests, linkedAccounts, onRefresh, onApprove, onReject, onUnlink)

    /**
     * Case 1. onSubmit goes into primary, first into label and second into accounts. The three
     * states and the action type fill onAction, onSelect, onRemove and state, in that order.
     */
    constructor(
        enabled: Boolean,
        onSubmit: Function3<*, *, *, *>,
        first: String,
        second: String,
        isLoading: MutableState<Boolean>,
        result: MutableState<String?>,
        error: MutableState<String?>,
        action: UssdActionType,
    ) : this(1, enabled, first, onSubmit, second, isLoading, result, error, action)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The primary constructor is private, so caseIndex is only ever 0, 1 or 2, and 2 is
        // handled by the else branch.
        when (caseIndex) {
            0 -> {
                val requests = primary as List<PendingLinkRequest>
                val linkedAccounts = accounts as List<LinkedDashboardAccount>
                val message = label as String?
                val onRefresh = onAction as () -> Unit
                val onApprove = onSelect as (String) -> Unit
                val onReject = onRemove as (String) -> Unit
                val onUnlink = state as (String) -> Unit
                // enabled holds the busy flag here: actions are disabled while it is set
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(
                                "Comptes dashboard li\u00e9s",
                                color = TextPrimary,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                            Text(
                                "Qui peut voir ce renlavio depuis le dashboard web.",
                                color = TextSecondary,
                                fontSize = 11.sp,
                            )
                        }
                        // Refresh is disabled while busy, like the approve, reject and unlink
                        // buttons in this section.
                        TextButton(onClick = onRefresh, enabled = !enabled, content = SettingsComposables.refreshLabel)
                    }
                    // The pending section, with its divider and heading, appears only when there
                    // is at least one request.
                    if (requests.isNotEmpty()) {
                        Spacer(Modifier.fillMaxWidth().height(1.dp).background(DividerColor.copy(alpha = 0.4f)))
                        Text(
                            "Demandes en attente",
                            color = Primary,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // Each request gets its own card, whose buttons pass that request's id to
                        // the approve or reject callback.
                        for (request in requests) {
                            Column(
                                Modifier
                                    .fillMaxWidth()
                                    .background(PrimarySoft.copy(alpha = 0.4f), RoundedCornerShape(10.dp))
                                    .padding(10.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                Text(
                                    request.requesterName,
                                    color = TextPrimary,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                Text(
                                    "demande \u00e0 voir vos op\u00e9rations.",
                                    color = TextSecondary,
                                    fontSize = 11.sp,
                                )
                                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                    Button(
                                        onClick = { onApprove(request.id) },
                                        modifier = Modifier.weight(1f).height(38.dp),
                                        enabled = !enabled,
                                        shape = RoundedCornerShape(10.dp),
                                        colors = ButtonDefaults.buttonColors(containerColor = Primary),
                                        content = SettingsComposables.approveLabel,
                                    )
                                    OutlinedButton(
                                        onClick = { onReject(request.id) },
                                        modifier = Modifier.weight(1f).height(38.dp),
                                        enabled = !enabled,
                                        shape = RoundedCornerShape(10.dp),
                                        content = SettingsComposables.rejectLabel,
                                    )
                                }
                            }
                        }
                    }
                    // This divider is always drawn, separating the linked list from the header or
                    // from the pending requests above it.
                    Spacer(Modifier.fillMaxWidth().height(1.dp).background(DividerColor.copy(alpha = 0.4f)))
                    // With no linked accounts, a hint is shown in place of the list.
                    if (linkedAccounts.isEmpty()) {
                        Text(
                            "Aucun compte dashboard li\u00e9. Depuis votre dashboard web, cliquez sur \u00ab + \u00bb et saisissez le code  affich\u00e9 en haut de cette page.",
                            color = TextSecondary,
                            fontSize = 12.sp,
                        )
                    } else {
                        // Each linked account is drawn and offered for unlinking.
                        for (account in linkedAccounts) Row(verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) {
                                Text(
                                    account.name,
                                    color = TextPrimary,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                                Text(
                                    "Li\u00e9 depuis " + account.linkedAt,
                                    color = TextSecondary,
                                    fontSize = 11.sp,
                                )
                            }
                            TextButton(
                                onClick = { onUnlink(account.id) },
                                enabled = !enabled,
                                content = SettingsComposables.unlinkLabel,
                            )
                        }
                    }
                    // The optional status message is drawn last, under the accounts, and nothing
                    // is drawn when it is null.
                    if (message != null) {
                        Text(message, color = TextSecondary, fontSize = 11.sp)
                    }
                }
            }
            1 -> {
                val onSubmit = primary as Function3<*, *, *, *>
                val first = label as String
                val second = accounts as String
                val isLoading = onAction as MutableState<Boolean>
                val result = onSelect as MutableState<String?>
                val error = onRemove as MutableState<String?>
                val action = state as UssdActionType
                // The button is usable only when the caller enables it and no submission is
                // loading. For example, enabled true with isLoading true gives false.
                val buttonEnabled = enabled && !isLoading.value
                Button(
                    onClick = remember(onSubmit, first, second) {
                        SubmitCodeAction(onSubmit, first, second, isLoading, result, error)
                    },
                    modifier = Modifier.height(44.dp),
                    enabled = buttonEnabled,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Primary),
                ) {
                    // The button content receives the loading state as well as the action type, so
                    // it can change while a submission runs.
                    ActionButtonContent(action, isLoading)
                }
            }
            else -> {
                val forfait = primary as ForfaitEntity
                val onSave = onSelect as (ForfaitEntity) -> Unit
                val labelField = accounts as MutableState<String>
                val ussdField = label as MutableState<String>
                val priceField = onAction as MutableState<String>
                val groupField = onRemove as MutableState<String>
                val operatorField = state as MutableState<String>
                Button(
                    onClick = remember(forfait, onSave) {
                        SaveForfaitAction(forfait, onSave, labelField, ussdField, priceField, groupField, operatorField)
                    },
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(containerColor = Primary),
                    content = ForfaitComposables.saveLabel,
                )
            }
        }
    }
}
