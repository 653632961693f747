package app.forfait.ui

import androidx.lifecycle.ViewModel
import com.cysarel.renlavio.data.local.dao.OperatorDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import y8.c_2

class OperatorsViewModel(private val operatorDao: OperatorDao, private val json: c_2) : ViewModel() {
    /**
     * Only this class writes the state; it starts from a default EditorUi.
     */
    private val mutableState = MutableStateFlow(EditorUi())
    val uiState: StateFlow<EditorUi> = mutableState
}
