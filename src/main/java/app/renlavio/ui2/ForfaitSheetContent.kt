/*
 * Builds the body of the operator's action sheet: a header with the operator's coloured initial
 * badge and label, one row per operation type, then any custom codes grouped by folder name. The
 * parent composable supplies all data and callbacks and holds no state here. Type rows forward a
 * tap only when their type is in availableTypes. Custom codes are rendered ungrouped first, then
 * grouped under headers in sorted name order.
 */
package app.renlavio.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import model.OperationType
import app.theme.ThemeColors
import com.cysarel.renlavio.data.local.entity.ForfaitEntity

@Composable
internal fun ForfaitSheetContent(
    forfaits: List<ForfaitEntity>,
    backgroundColor: Color,
    operatorId: String,
    availableTypes: Set<OperationType>,
    onTypePick: (OperationType) -> Unit,
    onForfaitPick: (ForfaitEntity) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Circular badge filled with the colour the caller passes in, which ForfaitBottomSheet
            // derives from the same operatorId used for the initial and label.
            Box(
                Modifier
                    .size(36.dp)
                    .background(backgroundColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    operatorInitial(operatorId),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
            Spacer(Modifier.height(0.dp))
            Column(Modifier.padding(start = 12.dp)) {
                Text(
                    operatorLabel(operatorId),
                    color = ThemeColors.colorPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    "Choisissez l'action à effectuer",
                    color = ThemeColors.colorMuted,
                    fontSize = 12.sp
                )
            }
        }
        Spacer(Modifier.height(18.dp))
        // Rows follow the fixed order of operatorTypes, not the order of availableTypes, so
        // unavailable types still appear, greyed out.
        operatorTypes.forEach { action ->
            val isAvailable = action.type in availableTypes
            OperatorTypeRow(
                action = action,
                available = isAvailable,
                onClick = { if (isAvailable) onTypePick(action.type) }
            )
        }
        // With no custom codes the divider, section title and groups are all omitted.
        if (forfaits.isNotEmpty()) {
            Spacer(Modifier.height(10.dp))
            HorizontalDivider(color = ThemeColors.colorHighlight)
            Spacer(Modifier.height(10.dp))
            Text(
                "CODES PERSONNALISÉS",
                color = ThemeColors.colorMuted,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(6.dp))
            // Null, empty and whitespace-only group names all collapse to the "" key, and names
            // are trimmed, so " Data " and "Data" share one group; groupBy keeps each group's
            // codes in input order.
            val forfaitsByGroup = forfaits.groupBy {
                it.groupName?.trim() ?: ""
            }
            val parents = forfaitsByGroup.keys.filter { it.isNotEmpty() }
            // Codes sans groupe en premier, puis les groupes triés.
            val final = (listOf("") + parents.sorted()).distinct()
            final.forEach { parent ->
                forfaitsByGroup[parent]?.let { groupForfaits ->
                    if (!parent.isBlank()) {
                        Text(
                            "📂 $parent",
                            modifier = Modifier.padding(top = 4.dp, bottom = 2.dp),
                            color = ThemeColors.colorMuted,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    groupForfaits.forEach { forfait ->
                        ForfaitRow(forfait) { onForfaitPick(forfait) }
                    }
                }
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}
