/*
 * Gives the transaction list screen a flow of the most recent transactions, read through the
 * transaction DAO of the injected OperatorSync.
 */
package app.transactions

import androidx.lifecycle.ViewModel
import app.sync.OperatorSync
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The flow is created once per view model, when the view model is built.
 */
@HiltViewModel
class TransactionListViewModel @Inject constructor(
    repo: OperatorSync
) : ViewModel() {

    /**
     * The argument 200 caps how many recent entries the list can show.
     */
    val transactions: Flow<List<TransactionEntity>> =
        repo.transactionDao.observeRecent(200)
}
