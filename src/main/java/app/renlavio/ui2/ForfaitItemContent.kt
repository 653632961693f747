/*
 * Renders three small pieces of forfait UI, chosen by kind: a two-line menu entry, a dialog title
 * and a phone icon. Kind 1 accepts a null entity and uses null to tell a new code from an edited
 * one. Kind 0 and every other kind require a non-null entity.
 */
package app.renlavio.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors.colorMuted
import com.cysarel.renlavio.data.local.entity.ForfaitEntity

/**
 * Content for a forfait menu entry, the USSD code dialog title and the dial icon.
 */
class ForfaitItemContent(
    private val entity: ForfaitEntity?,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> { // forfait name, then its USSD code and price
                // The !! throws if a null entity reaches kind 0.
                val forfait = entity!!
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(forfait.label, fontWeight = FontWeight.Medium)
                    // The second line joins the USSD value with a price suffix only when the price
                    // is positive, so a price of 0 leaves the USSD value alone.
                    Text(
                        text = forfait.ussdValue +
                            if (forfait.priceMga > 0) " · ${forfait.priceMga} MGA" else "",
                        fontSize = 11.sp,
                        color = colorMuted
                    )
                }
            }
            1 -> { // dialog title
                // A null entity means a code is being created; a non-null one means an existing
                // code is being edited.
                Text(if (entity == null) "Nouveau code USSD" else "Modifier le code", fontWeight = FontWeight.SemiBold)
            }
            else -> { // dial icon tinted with the operator colour
                val forfait = entity!!
                // The tint is computed by operatorColor from the forfait's operatorId, and the !!
                // above throws if the entity is null.
                Icon(
                    Icons.Filled.Phone,
                    contentDescription = "Composer",
                    tint = operatorColor(forfait.operatorId)
                )
            }
        }
    }
}
