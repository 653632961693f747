/*
 * Supplies the text content of dialog buttons as objects that can be passed where a three-argument
 * function is expected. The companion holds one shared instance per kind. The generic invoke casts
 * its first two arguments to a RowScope and a Composer, passes them to Facade.call, and ignores
 * the third. The composable RowScope.invoke then picks a label, size and weight from the kind.
 */
package app.renlavio.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import facade.Facade
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors.colorMuted

/**
 * Labels shown inside the dialog buttons.
 */
class ForfaitDialogButtons(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each kind is built once here, so every reference to a given button kind shares one object.
     */
    companion object {
        val skipButton = ForfaitDialogButtons(0)
        val acceptButton = ForfaitDialogButtons(1)
        val refuseButton = ForfaitDialogButtons(2)
        val allowLocationButton = ForfaitDialogButtons(3)
        val laterButton = ForfaitDialogButtons(4)
        val updateButton = ForfaitDialogButtons(5)
        val updateNowButton = ForfaitDialogButtons(6)
    }

    /** The holders (DefaultComposables, ...) hand it to the runtime as a button's `RowScope.() -> Unit` content. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        Facade.call(composer as Composer) { (scope as RowScope).invoke() }

    /**
     * Draws a single Text in the caller's RowScope, which serves only as receiver; no Row-specific
     * modifier is applied.
     */
    @Composable
    fun RowScope.invoke() {
        // Kinds 0 to 5 are matched explicitly, while 6 and any other value fall into the else
        // branch, so an out-of-range kind still renders the large bold update-now label instead of
        // failing.
        when (kind) {
            // ── ui_passer ─────────────────────────────────────────────────────────
            0 -> Text("Passer", color = colorMuted)
            // ── ui_accepter ───────────────────────────────────────────────────────
            1 -> Text("Accepter", fontWeight = FontWeight.SemiBold)
            // ── ui_refuser ────────────────────────────────────────────────────────
            2 -> Text("Refuser")
            // ── ui_autoriser_localisation ──────────────────────────────────────────
            3 -> Text("Autoriser la localisation", fontSize = 12.sp)
            // ── ui_plus_tard ──────────────────────────────────────────────────────
            4 -> Text("Plus tard", fontSize = 11.sp)
            // ── ui_update ─────────────────────────────────────────────────────────
            5 -> Text("Mettre à jour", fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            // ── ui_update_now ─────────────────────────────────────────────────────
            else -> Text("Mettre à jour maintenant", fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
    }
}
