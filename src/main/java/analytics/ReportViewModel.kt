/*
 * Builds an analytics report from stored transactions and operator balance snapshots, and
 * publishes it through a single state flow. The main buildReport overload queries per-operator,
 * per-type sums over a millisecond window. It then hands the same operator list to two helpers
 * that cut the window into calendar days: one gives daily totals, the other gives cash-in,
 * cash-out, commission and balance rows. Each finished build replaces the whole state in one
 * assignment, so collectors never see a partly filled report.
 */
package analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.balance.ActionContinuation
import com.cysarel.renlavio.data.local.dao.OperatorBalanceSnapshotDao
import com.cysarel.renlavio.data.local.dao.OperatorDao
import com.cysarel.renlavio.data.local.dao.TransactionDao
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.OperationType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ReportViewModel(
    private val transactionDao: TransactionDao,
    private val operatorDao: OperatorDao,
    private val balanceSnapshotDao: OperatorBalanceSnapshotDao
) : ViewModel() {
    /**
     * The starting state has empty lists and zero volume, so the screen can render before the
     * first query completes.
     */
    private val mutableState = MutableStateFlow(
        AnalyticsUiState(
            preset = AnalyticsPreset.WEEK,
            customRange = null,
            byOperator = emptyList(),
            byType = emptyList(),
            byDay = emptyList(),
            cashflow = emptyList(),
            totalVolume = 0L
        )
    )
    /**
     * Exposed as a read-only StateFlow; within this class, mutableState.value is assigned only at
     * the end of the full buildReport overload.
     */
    val state: StateFlow<AnalyticsUiState> = mutableState

    /**
     * Until this first build finishes, state holds the empty WEEK placeholder; the first report
     * covers the WEEK preset up to now.
     */
    init {
        viewModelScope.launch {
            buildReport(AnalyticsPreset.WEEK)
        }
    }

    /** The report over the last [preset] days up to now (ActionContinuation case 5). */
    suspend fun buildReport(preset: AnalyticsPreset) = ActionContinuation(5, this, preset).invoke(null)

    /**
     * Each call starts its own coroutine without cancelling earlier ones, so when builds overlap,
     * whichever finishes last sets the state.
     */
    fun selectPeriod(preset: AnalyticsPreset) {
        viewModelScope.launch { buildReport(preset) }
    }

    /** The report over [range], keeping the shown preset (ActionContinuation case 6). */
    suspend fun setCustomRange(range: DateRange) = ActionContinuation(6, this, range).invoke(null)

    /**
     * preset and customRange are only copied into the resulting state; the queried window comes
     * from fromMillis and toMillis alone.
     */
    suspend fun buildReport(
        preset: AnalyticsPreset,
        customRange: DateRange?,
        fromMillis: Long,
        toMillis: Long
    ) {
        // Fetched once so that both aggregations and both day series use the same operator list.
        val operators = operatorDao.getAll()

        val byOperator = mutableListOf<OperatorAmount>()
        val byType = mutableListOf<TypeAmount>()
        var totalVolume = 0L

        // A type's total adds one DAO sum per operator, and types whose total is not above zero
        // are left out of byType.
        for (type in OperationType.values()) {
            var totalType = 0L
            for (operator in operators) {
                totalType += transactionDao.sum(operator.operatorId, type.name, fromMillis, toMillis)
            }
            if (totalType > 0L) {
                byType.add(TypeAmount(type, totalType))
            }
        }

        // The same sums are regrouped by operator. For example, an operator with 300 in one type
        // and 200 in another gets 500, and operators whose total is zero or less are omitted.
        for (operator in operators) {
            var totalOperator = 0L
            for (type in OperationType.values()) {
                totalOperator += transactionDao.sum(operator.operatorId, type.name, fromMillis, toMillis)
            }
            if (totalOperator > 0L) {
                byOperator.add(OperatorAmount(operator.operatorId, operator.name, totalOperator))
            }
        }

        val daily = buildDailySeries(fromMillis, toMillis, operators)
        val cashflow = buildSnapshotReport(fromMillis, toMillis, operators)

        // totalVolume adds only the kept operator totals, and both lists are then sorted largest
        // first.
        for (operatorAmount in byOperator) {
            totalVolume += operatorAmount.amount
        }

        mutableState.value = AnalyticsUiState(
            preset = preset,
            customRange = customRange,
            byOperator = byOperator.sortedByDescending { it.amount },
            byType = byType.sortedByDescending { it.amount },
            byDay = daily,
            cashflow = cashflow,
            totalVolume = totalVolume
        )
    }

    /**
     * Buckets start at local midnight of fromMillis's day, so the first bucket can begin before
     * fromMillis. For example, 14:00 on day one to 10:00 on day two gives two rows: midnight to
     * midnight, then midnight to 10:00. If toMillis is not after that first midnight, the list is
     * empty.
     */
    private suspend fun buildDailySeries(
        fromMillis: Long,
        toMillis: Long,
        operators: List<OperatorEntity>
    ): List<DailyTotal> {
        // Labels hold only the day and month, so a range longer than a year can repeat a label.
        val formatter = SimpleDateFormat("dd/MM", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = fromMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val days = mutableListOf<DailyTotal>()
        while (calendar.timeInMillis < toMillis) {
            val dayStart = calendar.timeInMillis
            // Calendar advances by one calendar day, so a day with a clock change still ends at
            // the next local midnight, and the last bucket is clipped to toMillis.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val dayEnd = minOf(calendar.timeInMillis, toMillis)
            var totalAmount = 0L
            for (operator in operators) {
                // Each day costs one DAO call per operator and type pair.
                for (type in OperationType.values()) {
                    totalAmount += transactionDao.sum(operator.operatorId, type.name, dayStart, dayEnd)
                }
            }
            days.add(
                DailyTotal(
                    label = formatter.format(Date(dayStart)),
                    amountMillime = totalAmount
                )
            )
        }
        return days
    }

    /**
     * Uses the same midnight-aligned daily buckets as buildDailySeries, producing one
     * CashflowDayRow per day.
     */
    private suspend fun buildSnapshotReport(
        fromMillis: Long,
        toMillis: Long,
        operators: List<OperatorEntity>
    ): List<CashflowDayRow> {
        val formatter = SimpleDateFormat("dd/MM", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = fromMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val rows = mutableListOf<CashflowDayRow>()
        while (calendar.timeInMillis < toMillis) {
            val dayStart = calendar.timeInMillis
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val dayEnd = minOf(calendar.timeInMillis, toMillis)

            var cashInFlow = 0L
            var cashOutFlow = 0L
            var commission = 0L
            var totalBalance = 0L

            // Withdrawals count as cash in, every other operation type as cash out.
            for (operator in operators) {
                cashInFlow += transactionDao.sum(operator.operatorId, "RETRAIT", dayStart, dayEnd)
                for (type in OperationType.values()) {
                    if (type == OperationType.RETRAIT) continue
                    cashOutFlow += transactionDao.sum(operator.operatorId, type.name, dayStart, dayEnd)
                }
                // Commission is summed per operator over the same day window, separately from the
                // flow sums.
                commission += transactionDao.sumCommission(operator.operatorId, dayStart, dayEnd)
            }

            for (operator in operators) {
                // latest takes only the operator id and not the day bounds, so the snapshot part
                // of the balance is the same on every row built in one call.
                val latest = balanceSnapshotDao.latest(operator.operatorId)
                if (latest != null) {
                    totalBalance += latest.balance.toLong()
                }
            }

            // Day balance: net cash flow plus the latest snapshot balances.
            totalBalance = cashInFlow - cashOutFlow + totalBalance
            rows.add(
                CashflowDayRow(
                    dayLabel = formatter.format(Date(dayStart)),
                    cashIn = cashInFlow,
                    cashOut = cashOutFlow,
                    balanceTotal = totalBalance,
                    commission = commission
                )
            )
        }
        return rows
    }
}
