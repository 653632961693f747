/*
 * Supplies the bodies of three settings cards, each padded by 16 dp: the About footer, the
 * feedback history with its form button, and the linked-accounts card. Untyped lists from the UI
 * kit are cast to their row types here before they are drawn.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.NetworkComposeUtils
import facade.Facade

// The bodies of the UI kit's settings cards (NetworkComposeUtils InfoCard, ItemListCard, LinkedAccountsCard).

/** The About footer. */
@Composable
fun InfoCardContent() {
    // AboutScreen goes through Facade.slot0, and the result is invoked at once.
    Box(Modifier.padding(16.dp)) { Facade.slot0(AboutScreen)!!() }
}

/** The feedback history: one card per feedback, then the button that opens the feedback form. */
@Composable
fun ItemListContent(onItemClick: () -> Unit, items: List<Any?>) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each item must be a FeedbackItem; an empty list shows only the button.
        for (item in items) NetworkComposeUtils.FeedbackCard(item as FeedbackItem)
        // onItemClick becomes the button's click, and the button is drawn after the last card.
        OutlinedButton(onClick = onItemClick, modifier = Modifier.fillMaxWidth(), content = Facade.rowSlot(ActionButtons.FeedbackButton)!!)
    }
}

/** The linked dashboard accounts: the pending requests, the linked account and the message (ForfaitDashboardContent 0). */
@Suppress("UNCHECKED_CAST")
@Composable
fun LinkedAccountsCardContent(
    pending: List<Any?>,
    linked: List<Any?>,
    message: String?,
    onRefresh: () -> Unit,
    busy: Boolean,
    onApprove: (Any?) -> Unit,
    onReject: (Any?) -> Unit,
    onUnlink: (Any?) -> Unit,
) {
    Box(Modifier.padding(16.dp)) {
        // pending and linked are cast without checking their elements.
        // ForfaitDashboardContent(...) builds the card and the trailing () draws it.
        ForfaitDashboardContent(
            pending as List<PendingLinkRequest>, linked as List<LinkedDashboardAccount>, message, onRefresh, busy,
            onApprove, onReject, onUnlink,
        )()
    }
}
