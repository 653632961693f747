package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.FeedbackSummary
import app.settings.LinkedAccountRow
import app.settings.PendingLinkRow
import androidx.compose.ui.unit.dp
import app.ui.NetworkComposeUtils

// The settings screen's cards: the UI kit of app.ui.NetworkComposeUtils under the names SettingsContent uses.

@Composable
fun SectionHeader(text: String) = NetworkComposeUtils.SectionTitle(text, Modifier)

/** A settings card: the kit's card with its content inset. */
@Composable
fun SettingsCard(content: @Composable () -> Unit) = NetworkComposeUtils.AppCard(Modifier) { Box(Modifier.padding(16.dp)) { content() } }

/** The card with the agent's Renlavio code (null while the device registers). */
@Composable
fun RenlavioCodeCard(code: String?) = NetworkComposeUtils.HeaderCard(code)

/** The About footer. */
@Composable
fun SettingsFooter() = NetworkComposeUtils.InfoCard()

/** The linked dashboard accounts and their pending requests, with the actions on them by id. */
@Composable
fun LinkedAccountsSection(
    linked: List<LinkedAccountRow>,
    pending: List<PendingLinkRow>,
    busy: Boolean,
    message: String?,
    onApprove: (String) -> Unit,
    onReject: (String) -> Unit,
    onUnlink: (String) -> Unit,
    onRefresh: () -> Unit,
) = NetworkComposeUtils.LinkedAccountsCard(
    linked, pending, busy, message, { onApprove(it as String) }, { onReject(it as String) }, { onUnlink(it as String) }, onRefresh,
)

/** The feedback history and the button that opens the feedback form. */
@Composable
fun FeedbackSection(items: List<FeedbackSummary>, onSendFeedback: () -> Unit) = NetworkComposeUtils.ItemListCard(items, onSendFeedback)
