/*
 * Lists the operators from the editor view model's flow, starting from an empty list until the
 * first value arrives.
 */
package conversion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.forfait.ui.EditorViewModel
import app.forfait.ui.OperatorCardLambda
import app.forfait.ui.OperatorFieldGetter
import app.ui.TitledItem
import com.cysarel.renlavio.data.local.entity.OperatorEntity

/** The operators, one card each with "Éditer" ([onEdit]) and "Historique soldes" ([onOpen]), both given the operator id. */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditorScreen(onEdit: (String) -> Unit, onOpen: (String) -> Unit, viewModel: EditorViewModel) {
    val operators by viewModel.uiState.collectAsState(initial = emptyList())
    TitledItem("Opérateurs") {
        for (op in operators) {
            // Each card is keyed by the value that OperatorFieldGetter kind 0 reads from its
            // operator. When operators are added, removed or reordered, each card's composition
            // state stays with its own operator instead of its position.
            key((OperatorFieldGetter(0) as (OperatorEntity) -> Any)(op)) {
                Card(Modifier.fillMaxWidth()) { OperatorCardLambda(op, onEdit, onOpen, 1)(this) }
            }
        }
    }
}
