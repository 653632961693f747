package app.export

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.transactions.UssdPlaceholders
import app.renlavio.ui2.ExtraComposables

/**
 * Content chosen by [kind]: 0 and 1 are full-width outlined buttons, any other value is the
 * location access card with its button. Each click action receives [activity].
 */
@Composable
fun LocationPermissionContent(activity: Activity, kind: Int) {
    // Every kind other than 0 and 1 shows the location card.
    when (kind) {
        // remember keyed on activity keeps one click handler across recompositions and builds a
        // new one only when activity changes. The second ActivityAction argument tells the actions
        // apart: 0 here, then 1 and 2 below.
        0 -> OutlinedButton(
            onClick = remember(activity) { ActivityAction(activity, 0) },
            modifier = Modifier.fillMaxWidth().height(42.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = ThemeColors.outlinedContent),
            border = BorderStroke(1.dp, Color(0x40FFFFFF)),
            content = ExportComposables.outlinedButtonContent
        )
        // Styled the same as kind 0. Only the action index and the content lambda differ.
        1 -> OutlinedButton(
            onClick = remember(activity) { ActivityAction(activity, 1) },
            modifier = Modifier.fillMaxWidth().height(42.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = ThemeColors.outlinedContent),
            border = BorderStroke(1.dp, Color(0x40FFFFFF)),
            content = UssdPlaceholders.firstLambda
        )
        else -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                "\ud83d\udccd Localisation du cashpoint",
                color = ThemeColors.textPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
            // Unicode escapes keep this user-facing French text ASCII in the source file.
            Text(
                "Autorise l'acc\u00e8s GPS pour afficher ce point sur la carte Nia. Une seule capture, pas de suivi en arri\u00e8re-plan.",
                color = ThemeColors.textSecondary,
                fontSize = 11.sp
            )
            // Unlike the outlined buttons, this one is filled with the primary color, is 40dp tall
            // and uses action index 2.
            Button(
                onClick = remember(activity) { ActivityAction(activity, 2) },
                modifier = Modifier.fillMaxWidth().height(40.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primary),
                content = facade.Facade.rowSlot(ExtraComposables.composable)!!
            )
        }
    }
}
