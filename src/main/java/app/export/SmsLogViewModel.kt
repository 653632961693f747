/*
 * Exposes the recent SMS log rows as a StateFlow for the journal screen.
 */
package app.export

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysarel.renlavio.data.local.dao.SmsLogDao
import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The SMS journal's view model: the newest 500 processed SMS, newest first. */
class SmsLogViewModel(smsLogDao: SmsLogDao) : ViewModel() {
    /**
     * Starts collecting eagerly when the view model is built. The empty list shows only until the
     * database's first emission, and the list stays current while the view model lives.
     */
    val logs: StateFlow<List<SmsLogEntity>> = smsLogDao.observeRecent().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
