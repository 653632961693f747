/*
 * Tests the cash-desk day on the database that DatabaseTest provides. DayOpenViewModel opens a day
 * from starting balances typed as strings, and DaySessionRepository reports expected balances and
 * closes the day. The first test opens a day, shows that a second open is refused and closes with
 * counted balances. The gaps are counted minus expected, and once closed the day cannot be opened
 * again. The second test shows that DEPOT and RETRAIT move the expected cash and MVola balances in
 * opposite directions.
 */
package app.sync

import androidx.test.core.app.ApplicationProvider
import app.dayclose.DayOpenViewModel
import app.prefs.AppPreferences
import com.cysarel.renlavio.data.DatabaseTest
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import kotlinx.coroutines.runBlocking
import model.OperationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Opening and closing the cash-desk day, and the expected balances in between. */
class DaySessionTest : DatabaseTest() {
    /**
     * Lazy, so it is built from the database that DatabaseTest has set up by the time a test runs.
     */
    private val repository by lazy { DaySessionRepository(db.daySessionDao(), db.transactionDao()) }

    /**
     * Polls the main looper until busy clears or 5 seconds pass; unlike awaitUntil it does not
     * throw, so a timeout shows up in the assertions that follow.
     */
    private fun DayOpenViewModel.submitAndWait() {
        submit()
        val deadline = System.currentTimeMillis() + 5_000
        while (uiState.value.busy && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test fun openingTwiceSaysAlreadyOpenAndClosingGivesTheGaps() = runBlocking {
        val viewModel = DayOpenViewModel(repository, db.operatorBalanceSnapshotDao(),
            AppPreferences(ApplicationProvider.getApplicationContext()), app.sms.UssdSyncHandler(db.operatorDao(), db.ussdPendingDao(),
                db.transactionDao(), db.pendingOpDao(), db.operatorBalanceSnapshotDao(), kotlinx.serialization.json.Json))
        // The form's fields are set directly in the state as strings, as the screen would hold
        // them.
        viewModel.uiState.value = viewModel.uiState.value.copy(startCash = "50000", startMvola = "20000", startAirtel = "0", startOrange = "10000")
        viewModel.submitAndWait()
        assertEquals(true to "Journée ouverte.", viewModel.uiState.value.opened to viewModel.uiState.value.message)
        // The opening balances are stored: cash starts at 50000.
        assertEquals(50_000, repository.getCurrentBalances()!!.cash)

        // A second submit on the same day is refused with the already-open message.
        viewModel.submitAndWait()
        assertEquals("Une journée est déjà ouverte.", viewModel.uiState.value.message)

        val summary = repository.closeDay(cash = 49_000, mvola = 20_000, airtel = 0, orange = 10_500, note = null)!!
        // Each gap is the counted amount minus the expected one: cash 49000 − 50000 = −1000, and
        // Orange 10500 − 10000 = 500.
        assertEquals(mapOf("cash" to -1_000, "mvola" to 0, "airtel" to 0, "orange" to 500), summary.ecarts)
        // The total is the sum of the gaps: −1000 + 0 + 0 + 500 = −500.
        assertEquals(-500, summary.totalGain)
        // After closing there is no open day, so no current balances.
        assertEquals(null, repository.getCurrentBalances())
        // Opening again after a close returns AlreadyClosed, whatever the amounts.
        assertTrue(openSession(repository, 1, 1, 1, 1) is AlreadyClosed)
    }

    @Test fun expectedBalancesMoveWithDepotAndRetrait() = runBlocking {
        // On a fresh database the first open returns Opened.
        assertTrue(openSession(repository, 50_000, 100_000, 0, 0) is Opened)
        val now = System.currentTimeMillis()
        // Builds an MVola transaction created now, so it falls inside the open day, with only the
        // type and amount varying.
        fun tx(type: OperationType, amount: Int) = TransactionEntity(operatorId = "mvola", operatorName = "MVola", type = type,
            numeroClient = null, montantSaisi = amount, montant = amount, frais = null, commission = null, solde = null,
            reference = null, smsBodyRaw = null, smsSender = null, forfaitLabel = null, createdAt = now, updatedAt = now)
        db.transactionDao().insert(tx(OperationType.DEPOT, 30_000))
        db.transactionDao().insert(tx(OperationType.RETRAIT, 10_000))

        val balances = repository.getCurrentBalances()!!
        // A DEPOT raises expected cash and a RETRAIT lowers it: 50000 + 30000 − 10000 = 70000.
        assertEquals(50_000 + 30_000 - 10_000, balances.cash)
        // MVola moves the opposite way: 100000 − 30000 + 10000 = 80000.
        assertEquals(100_000 - 30_000 + 10_000, balances.mvola)
        // Both transactions of the day are counted.
        assertEquals(2, balances.txCount)
    }
}
