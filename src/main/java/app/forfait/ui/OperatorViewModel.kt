package app.forfait.ui

import androidx.lifecycle.ViewModel

import com.cysarel.renlavio.data.local.dao.OperatorDao

import app.sync.OperatorSync

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OperatorViewModel(
    val repo: OperatorSync,
    val dao: OperatorDao,
) : ViewModel() {

    /**
     * Starts with no operator and a zero balance until loadOperator runs.
     */
    private val _state = MutableStateFlow(
        OperatorDetailUi(null, 0L)
    )
    val uiState: StateFlow<OperatorDetailUi> = _state

    suspend fun loadOperator(operatorName: String) {
        val operator = dao.getOperator(operatorName)
        val balance = repo.operatorDao.getBalance(operatorName)
        // Both reads finish before one assignment, so observers never see operator and balance
        // from different loads.
        _state.value = OperatorDetailUi(operator, balance)
    }
}
