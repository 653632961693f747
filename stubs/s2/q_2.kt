// Stand-in (renamed library API): ui-text FontFamily.Companion under its R8 name, c = Monospace.
package s2

import androidx.compose.ui.text.font.FontFamily

/** c is the family of USSD and agent codes, which the readable twin (ui2/TopUpComponents ForfaitRow) shows in Monospace. */
object q_2 {
    @JvmField val c: FontFamily = FontFamily.Monospace
}
