/*
 * Holds and refreshes an operator detail screen state, and records manual balance adjustments.
 * loadOperator reads the operator, balance and adjustments, then publishes them as one snapshot.
 * confirmRecharge first inserts the adjustment locally and reloads, then queues a pending
 * operation for sync.
 */
package app.forfait.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cysarel.renlavio.data.local.dao.OperatorDao
import com.cysarel.renlavio.data.local.dao.PendingOpDao
import com.cysarel.renlavio.data.local.entity.PendingOpEntity
import model.PendingOpType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import app.sync.OperatorSync

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OperatorViewModel(
    val repo: OperatorSync,
    val dao: OperatorDao,
    private val pendingOpDao: PendingOpDao,
) : ViewModel() {

    /**
     * Until loadOperator runs, the state has a null operator and a zero balance.
     */
    private val _state = MutableStateFlow(
        OperatorDetailUi(null, 0L)
    )
    val uiState: StateFlow<OperatorDetailUi> = _state

    suspend fun loadOperator(operatorId: String) {
        val operator = dao.getOperator(operatorId)
        // The balance comes through repo's DAO, not dao.
        val balance = repo.operatorDao.getBalance(operatorId)
        // A single assignment lets collectors see all three fields change together.
        _state.value = OperatorDetailUi(operator, balance, dao.getAdjustments(operatorId))
    }

    /**
     * Records a manual adjustment of [amount] MGA (the body is [OperatorSuspendLambda] id 0, which reloads the operator)
     * and queues it for the server.
     */
    suspend fun confirmRecharge(operatorId: String, amount: Int, note: String?) {
        // The lambda is invoked directly, so this suspends until the insert and reload finish, and
        // only then is the sync op queued.
        OperatorSuspendLambda(this, operatorId, amount, note)(viewModelScope)
        // A null note is written as a JSON null for "reason".
        val payload = buildJsonObject { put("operatorId", operatorId); put("amount", amount); put("reason", note) }
        val now = System.currentTimeMillis()
        pendingOpDao.insert(PendingOpEntity(PendingOpType.ADJUST_BALANCE, payload.toString(), now, now))
    }
}
