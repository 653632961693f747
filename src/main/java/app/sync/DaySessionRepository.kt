/*
 * Reads and closes day sessions through the session DAO. Balances come from the top-level
 * computeBalances, which is given this repository. Closing goes through closeSession first, and
 * the summary is then derived from the counted amounts.
 */
package app.sync

import com.cysarel.renlavio.data.local.dao.DaySessionDao
import com.cysarel.renlavio.data.local.dao.TransactionDao
import com.cysarel.renlavio.data.local.entity.DaySessionEntity
import kotlinx.coroutines.flow.Flow
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The agent's cash-desk days over the day-session table: one session per calendar day ([dayKeyFormat]),
 * opened by [openSession] and closed by [closeDay].
 */
class DaySessionRepository(
    val daySessionDao: DaySessionDao,
    val transactionDao: TransactionDao,
) {
    /** The open session, or null while no day is open. */
    val openSessionFlow: Flow<DaySessionEntity?> get() = daySessionDao.observeOpenSession()

    fun observeCurrentDay(): Flow<DaySessionEntity?> = openSessionFlow

    /**
     * Both balance methods compute the same result through the top-level computeBalances.
     */
    suspend fun computeBalances(day: DaySessionEntity): CurrentBalances = computeBalances(day, this)

    suspend fun sessionBalances(session: DaySessionEntity): CurrentBalances = computeBalances(session, this)

    /** The expected balances of the open session, or null when no day is open. */
    suspend fun getCurrentBalances(): CurrentBalances? = daySessionDao.getOpenSession()?.let { computeBalances(it, this) }

    /**
     * Closes the open session with the counted amounts. The summary holds the expected balances at
     * closing, the counted ones, the gap of each (counted - expected) and the day's gain (counted total
     * less the starting total). Null when no day is open.
     */
    suspend fun closeDay(cash: Int, mvola: Int, airtel: Int, orange: Int, note: String?): CloseSummary? {
        // The session is read before closeSession, so its starting amounts belong to the day being
        // closed.
        val session = daySessionDao.getOpenSession() ?: return null
        val expected = closeSession(this, cash, mvola, airtel, orange, note) ?: return null
        val counted = linkedMapOf("cash" to cash, "mvola" to mvola, "airtel" to airtel, "orange" to orange)
        val expectedByKey = mapOf("cash" to expected.cash, "mvola" to expected.mvola, "airtel" to expected.airtel, "orange" to expected.orange)
        // A gap is counted minus expected: 50000 cash counted against 48000 expected gives +2000,
        // and 47000 counted gives -1000.
        val ecarts = counted.mapValues { (key, value) -> value - expectedByKey.getValue(key) }
        val start = session.startCash + session.startMvola + session.startAirtel + session.startOrange
        // The gain is all four counted amounts less the four start amounts: starts totalling
        // 100000 and counts totalling 120000 give 20000.
        return CloseSummary(expected, counted, ecarts, counted.values.sum() - start)
    }

    companion object {
        /**
         * Locale.US keeps the digits and format of the day key the same whatever the device
         * locale.
         */
        val dayKeyFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
