/*
 * Supplies a dialog button's label: kinds 0 and 2 show the confirm text and every other kind shows
 * the cancel text. The companion keeps one shared instance for each kind from 0 to 3.
 */
package analytics

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class DialogButtonContent(private val kind: Int) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
            when (kind) {
                        0, 2 -> androidx.compose.material3.Text("Valider")
                        else -> (androidx.compose.material3.Text("Annuler"))
                    }
    }
    companion object {
        val Confirm = DialogButtonContent(0)
        val Cancel = DialogButtonContent(1)
        val ConfirmAlt = DialogButtonContent(2)
        val CancelAlt = DialogButtonContent(3)
    }
}
