/*
 * Holds the day-close screen state: the open session, its expected balances, the counted amounts
 * as text, a note, the closing summary and a busy flag.
 */
package app.dayclose

import com.cysarel.renlavio.data.local.entity.DaySessionEntity
import app.sync.CloseSummary
import app.sync.CurrentBalances

data class DayCloseUi(
    val session: DaySessionEntity? = null,
    val expected: CurrentBalances? = null,
    val countedCash: String = "",
    val countedMvola: String = "",
    val countedAirtel: String = "",
    val countedOrange: String = "",
    val note: String = "",
    val summary: CloseSummary? = null,
    val busy: Boolean = false,
)
