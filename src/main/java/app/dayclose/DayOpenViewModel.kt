/*
 * Keeps the open-day form in one MutableStateFlow that the screen reads and three paths write. The
 * init collector fills the starting balances from the latest snapshot of each of three operators.
 * submit marks the form busy and runs the open-day CoroutineBlock. fetchBalance dials an
 * operator's balance USSD code or reports why it cannot. Every write goes through update, so the
 * collector and the actions change only their own fields and don't overwrite each other.
 */
package app.dayclose

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppPreferences
import app.renlavio.flow.CoroutineBlock
import app.sms.UssdSyncHandler
import app.sync.DaySessionRepository
import com.cysarel.renlavio.data.local.dao.OperatorBalanceSnapshotDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Opening the day: the starting balances typed or prefilled from the latest SMS balance of each
 * operator, submitted through [app.sync.openSession] ([CoroutineBlock]'s open-day block).
 */
class DayOpenViewModel(
    val repository: DaySessionRepository,
    snapshotDao: OperatorBalanceSnapshotDao,
    prefs: AppPreferences,
    private val ussd: UssdSyncHandler,
) : ViewModel() {
    /**
     * The active operators are read from the preferences once, when the view model is constructed.
     */
    val uiState = MutableStateFlow(DayOpenUi(activeOperators = prefs.getActiveOperators()))

    init {
        // A newer snapshot replaces the shown balance; the "Capté via SMS" flag follows its source.
        viewModelScope.launch {
            // combine emits only once all three flows have emitted, then again on each change of
            // any one of them.
            combine(
                snapshotDao.observeLatest("mvola"),
                snapshotDao.observeLatest("airtel_money"),
                snapshotDao.observeLatest("orange_money"),
            ) { mvola, airtel, orange -> Triple(mvola, airtel, orange) }.collect { (mvola, airtel, orange) ->
                uiState.update {
                    // A present snapshot overwrites the field, even a value the user typed, with
                    // the balance's toString. A null snapshot keeps the current text, but its
                    // FromSms flag becomes false. The flag is true only when the source is exactly
                    // "SMS"; any other source clears it.
                    it.copy(
                        startMvola = mvola?.balance?.toString() ?: it.startMvola,
                        startAirtel = airtel?.balance?.toString() ?: it.startAirtel,
                        startOrange = orange?.balance?.toString() ?: it.startOrange,
                        mvolaFromSms = mvola?.source == "SMS",
                        airtelFromSms = airtel?.source == "SMS",
                        orangeFromSms = orange?.source == "SMS",
                    )
                }
            }
        }
    }

    fun submit() {
        // The previous message is cleared before the block runs, so an old error doesn't stay
        // beside the new attempt.
        uiState.update { it.copy(busy = true, message = null, messageIsError = false) }
        viewModelScope.launch {
            // The block receives the state as it is when the coroutine starts; edits made while it
            // runs are not part of this submission.
            CoroutineBlock(this@DayOpenViewModel, uiState.value, 28).invoke(this)
            uiState.update { it.copy(busy = false) }
        }
    }

    /** "Récupérer via USSD": dials [operatorId]'s balance code; the balance SMS that answers prefills its field. */
    fun fetchBalance(context: Context, operatorId: String) {
        viewModelScope.launch {
            val code = ussd.operatorDao.getById(operatorId)?.balanceUssd
            // The checks run in order: a missing or blank code first, then the CALL_PHONE
            // permission. Only when both pass is the code dialed, with null as its last argument,
            // and the result is a null error.
            val error = when {
                code.isNullOrBlank() -> "Pas de template USSD configuré."
                ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ->
                    "Permission CALL_PHONE manquante."
                else -> null.also { ussd.dialUssd(context, code, null) }
            }
            // A null error clears any earlier message and sets messageIsError to false.
            uiState.update { it.copy(message = error, messageIsError = error != null) }
        }
    }
}
