package app.renlavio.setup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.forfait.ForfaitViewModel
import app.forfait.ui.ForfaitRow
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import kotlinx.coroutines.launch

internal class ForfaitListContent(
    private val forfaits: State<List<ForfaitEntity>>,
    private val onEdit: (ForfaitEntity) -> Unit,
    private val onDelete: (ForfaitEntity) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = forfaits.value
        // Rows are keyed by id so they keep their state when the list changes. Ids must be unique,
        // because LazyList throws on duplicate keys.
        scope.items(list, key = { forfait -> forfait.id }) { forfait ->
            ForfaitRow(forfait = forfait, onEdit = onEdit, onDelete = onDelete)
        }
    }
}

internal class ForfaitSaveHandler(
    private val viewModel: ForfaitViewModel,
    private val editing: MutableState<ForfaitEntity?>,
    private val dialogTarget: MutableState<ForfaitEntity?>,
) : (ForfaitEntity) -> Unit {
    override fun invoke(forfait: ForfaitEntity) {
        // The save runs asynchronously. The dialog state is cleared at once, without waiting for
        // the save or checking whether it failed.
        viewModel.viewModelScope.launch { viewModel.save(forfait) }
        editing.value = null
        dialogTarget.value = null
    }
}
