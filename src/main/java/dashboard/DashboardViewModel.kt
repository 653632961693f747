package dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysarel.renlavio.data.local.dao.OperatorDao
import com.cysarel.renlavio.data.local.dao.TransactionDao
import com.cysarel.renlavio.data.local.entity.DaySessionEntity
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.operators.OperatorMapper
import model.OperationType
import app.prefs.AppPreferences
import app.sms.UssdSyncHandler
import app.sync.DaySessionRepository
import app.sync.OperatorSync
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Exposes the dashboard summary for the current day session and the operation types
 * available for each operator.
 */
class DashboardViewModel(
    val repository: OperatorSync,
    val dayRepository: DaySessionRepository,
    private val transactionDao: TransactionDao,
    val operatorDao: OperatorDao,
    val dialUseCase: UssdSyncHandler,
    val prefs: AppPreferences,
    private val json: Json,
) : ViewModel() {

    /**
     * The first frame shows zero figures and no day, but it already lists the active operators
     * read from preferences.
     */
    private val _uiState = MutableStateFlow(
        DashboardUiState(
            session = null,
            activeOperators = prefs.getActiveOperators(),
            cash = 0,
            mvola = 0,
            airtel = 0,
            orange = 0,
            mobileMoneyTotal = 0,
            global = 0,
            commission = 0,
            commissionByOperator = emptyMap(),
            txCount = 0,
            lastSync = null,
            lastError = null,
        )
    )
    val uiState: StateFlow<DashboardUiState> = _uiState

    /**
     * This stays true until the "home_tour_seen" flag is stored. Nothing in this class writes that
     * flag.
     */
    val showTour = MutableStateFlow(!prefs.prefs.getBoolean("home_tour_seen", false))

    init {
        // Recompute the summary whenever the operators or the current day change
        viewModelScope.launch {
            // The combined pair only triggers a refresh. The operator list is discarded and only
            // the day is passed on.
            combine(
                repository.observeOperators(),
                dayRepository.observeCurrentDay(),
            ) { operators, day -> operators to day }
                .collect { (_, day) ->
                    refreshSummary(day)
                }
        }
        viewModelScope.launch {
            // Operator updates refresh the summary against the day last stored in the state, so no
            // new day emission is needed.
            repository.operatorsUpdated.collect { refreshSummary(_uiState.value.session) }
        }
    }

    private suspend fun refreshSummary(day: DaySessionEntity?) {
        val activeOps = prefs.getActiveOperators()
        // With no open day, every figure resets to zero, but the last sync time and error are
        // still shown.
        if (day == null) {
            _uiState.value = _uiState.value.copy(
                session = null,
                activeOperators = activeOps,
                cash = 0,
                mvola = 0,
                airtel = 0,
                orange = 0,
                mobileMoneyTotal = 0,
                global = 0,
                commission = 0,
                commissionByOperator = emptyMap(),
                txCount = 0,
                lastSync = prefs.prefs.getLong("last_sync_at", 0L)
                    .takeIf { it > 0 }
                    ?.let { dateFormat.format(Date(it)) },
                lastError = prefs.prefs.getString("last_sync_err", null),
            )
            return
        }

        val balances = dayRepository.computeBalances(day)
        // Only the wallets of active operators count towards the app float
        var activeMvola = 0
        var activeAirtel = 0
        var activeOrange = 0
        if ("mvola" in activeOps) activeMvola += balances.mvola
        if ("airtel_money" in activeOps) activeAirtel += balances.airtel
        if ("orange_money" in activeOps) activeOrange += balances.orange

        val activeAppFloat = activeMvola + activeAirtel + activeOrange
        val floatTotal = balances.cash + activeAppFloat

        // lastSync stays null unless a positive timestamp is stored.
        _uiState.value = _uiState.value.copy(
            session = day,
            activeOperators = activeOps,
            cash = balances.cash,
            mvola = balances.mvola,
            airtel = balances.airtel,
            orange = balances.orange,
            mobileMoneyTotal = activeAppFloat,
            global = floatTotal,
            commission = balances.totalCommission,
            commissionByOperator = balances.commissionByOperator,
            txCount = balances.txCount,
            lastSync = prefs.prefs.getLong("last_sync_at", 0L)
                .takeIf { it > 0 }
                ?.let { dateFormat.format(Date(it)) },
            lastError = prefs.prefs.getString("last_sync_err", null),
        )
    }

    /**
     * Returns the operation types for which the operator has a non-blank USSD template,
     * or an empty list if the operator is unknown.
     */
    suspend fun getAvailableTypes(operatorId: String): List<OperationType> {
        val entity = operatorDao.getOperator(operatorId) ?: return emptyList()
        val op = OperatorMapper.toModel(entity, json)
        // A template key must equal the enum constant's name exactly. A missing, empty or
        // whitespace-only template hides that type.
        return OperationType.values().filter { !op.ussdTemplates[it.name].isNullOrBlank() }.toList()
    }

    /**
     * Returns the operator's name and its USSD template for [type], or null if the operator is unknown.
     */
    suspend fun getDialInfo(operatorId: String, type: OperationType): Pair<String, String?>? {
        val entity = operatorDao.getOperator(operatorId) ?: return null
        val op = OperatorMapper.toModel(entity, json)
        return op.name to op.templateFor(type)
    }

    /** The operator's forfaits, offered in its action sheet and for an offer purchase. */
    val offerRepository: DashboardViewModel get() = this

    suspend fun offersFor(operatorId: String): List<ForfaitEntity> = operatorDao.getActiveForfaits(operatorId)

    companion object {
        /**
         * One formatter is shared by every instance. It uses the device locale and is only called
         * from refreshSummary inside viewModelScope.
         */
        private val dateFormat = SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())
    }
}
