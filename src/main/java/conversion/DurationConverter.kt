@file:JvmName("DurationConverter")

package conversion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.forfait.ui.EditorViewModel
import app.forfait.ui.OperatorCardLambda
import app.forfait.ui.OperatorFieldGetter
import com.cysarel.renlavio.data.local.entity.OperatorEntity

/** The operators, one card each with "Éditer" ([onEdit]) and "Historique soldes" ([onOpen]), both given the operator id. */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditorScreen(onEdit: (String) -> Unit, onOpen: (String) -> Unit, viewModel: EditorViewModel) {
    val operators by viewModel.uiState.collectAsState(initial = emptyList())
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { Text("Opérateurs", style = MaterialTheme.typography.headlineSmall) }
        items(operators, key = OperatorFieldGetter(0) as (OperatorEntity) -> Any) { op ->
            Card(Modifier.fillMaxWidth()) { OperatorCardLambda(op, onEdit, onOpen, 1)(this) }
        }
    }
}
