/*
 * Gives the linked-accounts card four button labels, each a RowScope composable taken from
 * ActionButtons through Facade.rowSlot.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import facade.Facade

/** The linked-accounts card's button labels (ActionButtons) as button content. */
internal object SettingsComposables {
    /**
     * All four are read once, when the object is first used.
     */
    val refreshLabel: @Composable RowScope.() -> Unit = Facade.rowSlot(ActionButtons.RefreshButton)!!
    val approveLabel: @Composable RowScope.() -> Unit = Facade.rowSlot(ActionButtons.AcceptButton)!!
    val rejectLabel: @Composable RowScope.() -> Unit = Facade.rowSlot(ActionButtons.RejectButton)!!
    val unlinkLabel: @Composable RowScope.() -> Unit = Facade.rowSlot(ActionButtons.UnlinkButton)!!
}
