/*
 * Provides the operation-type list and the row composables used in the operator sheet, plus
 * ForfaitBottomSheet, which wraps ForfaitSheetContent in a fully expanded modal sheet. The caller
 * passes an operator id, the types it supports and its custom codes. A tap on an available type
 * goes to onPick, a tap on a custom code goes to onForfaitPick, and dismissing the sheet calls
 * onDismiss. The sheet never closes itself on a pick, so hiding it is up to the caller's handlers.
 */
package app.renlavio.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import model.OperationType
import app.main.AppHelpers
import app.theme.ThemeColors
import com.cysarel.renlavio.data.local.entity.ForfaitEntity

/**
 * Fixed list, so the sheet always shows these four types in this order; adding an entry adds a row
 * for every operator, greyed out unless the caller lists its type as available.
 */
val operatorTypes = listOf(
    ActionEntry("Dépôt", "💰", OperationType.DEPOT),
    ActionEntry("Retrait", "💸", OperationType.RETRAIT),
    ActionEntry("Achat crédit", "📱", OperationType.ACHAT_CREDIT),
    ActionEntry("Transfert client", "↗️", OperationType.TRANSFERT_CLIENT)
)

@Composable
fun OperatorTypeRow(action: ActionEntry, available: Boolean, onClick: () -> Unit) {
    // When available is false the row ignores taps, its label turns muted, a hint line appears and
    // the chevron is dropped.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .clickable(enabled = available, onClick = onClick)
                .padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = action.emoji,
            fontSize = 22.sp,
            modifier = Modifier.padding(end = 14.dp)
        )
        // The weight lets the text column take the remaining width, which pushes the chevron to
        // the far end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = action.label,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                color = if (available) ThemeColors.colorPrimary else ThemeColors.colorMuted
            )
            if (!available) {
                Text(
                    text = "Non configuré pour cet opérateur",
                    fontSize = 11.sp,
                    color = ThemeColors.colorMuted
                )
            }
        }
        // An empty string, rather than leaving out the Text, keeps the same trailing element in
        // both states.
        Text(
            text = if (available) "›" else "",
            fontSize = 20.sp,
            color = ThemeColors.colorMuted
        )
    }
}

// ===== Sélecteur de forfait (bottom sheet : choix du type) ========

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForfaitBottomSheet(
    operatorId: String,
    availableTypes: Set<OperationType>,
    forfaits: List<ForfaitEntity>,
    onPick: (OperationType) -> Unit,
    onForfaitPick: (ForfaitEntity) -> Unit,
    onDismiss: () -> Unit
) {
    // Choix du TYPE d'opération via 4 lignes ALIGNÉES A GAUCHE.
    // Les types indisponibles pour l'opérateur sont grisés et désactivés.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Unknown operator ids get the theme accent colour here.
    val backgroundColor = operatorColor(operatorId)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = ThemeColors.colorSurface
    ) {
        ForfaitSheetContent(
            forfaits = forfaits,
            backgroundColor = backgroundColor,
            operatorId = operatorId,
            availableTypes = availableTypes,
            onTypePick = onPick,
            onForfaitPick = onForfaitPick
        )
    }
}

// Ligne d'un code USSD personnalisé.
@Composable
fun ForfaitRow(forfait: ForfaitEntity, onClick: () -> Unit) {
    // Unlike type rows, a custom-code row is always clickable, since any code the caller passes is
    // offered as-is.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "⚡",
            fontSize = 18.sp,
            modifier = Modifier.padding(end = 14.dp)
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                forfait.label,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = ThemeColors.colorPrimary
            )
            // The stored USSD value is shown through AppHelpers.formatUssdCode in monospace under
            // the label.
            Text(
                AppHelpers.formatUssdCode(forfait.ussdValue),
                fontSize = 11.sp,
                fontFamily = FontFamily.Monospace,
                color = ThemeColors.colorMuted
            )
        }
        Text(
            "›",
            fontSize = 18.sp,
            color = ThemeColors.colorMuted
        )
    }
}
