/*
 * Holds six lambdas with a p0_2 receiver. Each makes one k6_2.b call with a fixed label and skips
 * that call under the same condition. They differ only in label, color, the e0_2.J size argument,
 * an optional l_2.j, and the trailing integer arguments.
 */
package app.settings

import androidx.compose.runtime.Composer
import app.theme.ColorPalette
import m1.n0
import q0.k6_2
import s2.l_2
import app.balance.e0_2
import y.p0_2

internal object ActionButtons {
    /**
     * The call is skipped only when bits 0 and 4 of changed read exactly 16 and the composer is
     * skipping. For example, changed 16 gives 16 and can skip, while 17 gives 17 and composes.
     */
    val SyncButton: p0_2.(Composer, Int) -> Unit = { composer, changed ->
        if ((changed and 17) != 16 || !composer.skipping) {
            // This is the only button that passes 0L for both the color and the size.
            k6_2.b("Synchroniser le catalogue", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }

    val RefreshButton: p0_2.(Composer, Int) -> Unit = { composer, changed ->
        if ((changed and 17) != 16 || !composer.skipping) {
            // The color comes from ColorPalette.RecyclerView, the only palette color used in these
            // buttons.
            k6_2.b("Actualiser", null, ColorPalette.RecyclerView, e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }

    val AcceptButton: p0_2.(Composer, Int) -> Unit = { composer, changed ->
        if ((changed and 17) != 16 || !composer.skipping) {
            k6_2.b("Accepter", null, 0L, e0_2.J(12), l_2.j, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }

    val RejectButton: p0_2.(Composer, Int) -> Unit = { composer, changed ->
        if ((changed and 17) != 16 || !composer.skipping) {
            k6_2.b("Refuser", null, 0L, e0_2.J(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }

    val UnlinkButton: p0_2.(Composer, Int) -> Unit = { composer, changed ->
        if ((changed and 17) != 16 || !composer.skipping) {
            // This is the only button whose color is built from a literal through n0.d instead of
            // the palette or 0L.
            k6_2.b("Délier", null, n0.d(4292617766L), e0_2.J(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }

    val FeedbackButton: p0_2.(Composer, Int) -> Unit = { composer, changed ->
        if ((changed and 17) != 16 || !composer.skipping) {
            // This uses the largest size here, 13, and shares the l_2.j argument and trailing
            // integers with the accept button.
            k6_2.b("Donner un feedback", null, 0L, e0_2.J(13), l_2.j, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
}
