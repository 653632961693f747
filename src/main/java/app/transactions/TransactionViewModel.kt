/*
 * Holds one transaction for the detail screen, loaded on demand by id from the DAO.
 */
package app.transactions

import androidx.lifecycle.ViewModel
import com.cysarel.renlavio.data.local.dao.TransactionDao
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The transaction the detail screen shows; null until [load] finds it. */
class TransactionViewModel(private val transactionDao: TransactionDao) : ViewModel() {
    private val mutableState = MutableStateFlow<TransactionEntity?>(null)
    /**
     * Exposed read-only, so only load can change the value.
     */
    val currentState: StateFlow<TransactionEntity?> = mutableState

    suspend fun load(id: Long) {
        // Each load replaces the previous value with the result of getById.
        mutableState.value = transactionDao.getById(id)
    }
}
