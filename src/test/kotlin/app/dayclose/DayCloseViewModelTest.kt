/*
 * Checks that closing the day through the view model compares each counted balance with the
 * expected one, reports the gaps and closes the session. A session is opened through the
 * repository, and the view model is taken from the app's component. The test waits for the
 * expected balances to load, enters counts in several formats and submits. It then checks the
 * per-operator gaps, the cleared current balances and the stored note.
 */
package app.dayclose

import app.di.SwitchingProvider
import app.sms.awaitUntil
import app.sync.Opened
import app.sync.openSession
import com.cysarel.renlavio.RenlavioApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DayCloseViewModelTest {
    private val component get() = (RuntimeEnvironment.getApplication() as RenlavioApp).component

    @Test
    fun closingWithCountedBalancesGivesEachGapAndClosesTheDay() = runBlocking {
        val repository = component.daySessionRepositoryProvider.get()
        // Opening balances for this session are 50 000, 100 000, 20 000 and 0.
        assertTrue(openSession(repository, 50_000, 100_000, 20_000, 0) is Opened)
        val vm = SwitchingProvider<DayCloseViewModel>(component, 4, 1).get()
        awaitUntil { vm.uiState.value.expected != null }
        // Formatted input is accepted. "49 000 Ar" is stored as "49000", and against the 50 000
        // opening it gives a cash gap of -1 000.
        vm.setCash("49 000 Ar")
        vm.setMvola("100000")
        // 20 500 counted against 20 000 expected gives the airtel gap of +500. Orange is never
        // entered and its gap stays 0.
        vm.setAirtel("20500")
        // A whitespace-only note ends up stored as null, as the last check shows.
        vm.setNote("   ")
        vm.submit()
        awaitUntil { vm.uiState.value.summary != null }

        val state = vm.uiState.value
        assertEquals(mapOf("cash" to -1_000, "mvola" to 0, "airtel" to 500, "orange" to 0), state.summary!!.ecarts)
        assertEquals(false, state.busy)
        // the summary stays on screen with its session, while the day is closed
        assertEquals("49000", state.countedCash)
        assertTrue(state.session != null)
        // Once the day is closed, the repository reports no current balances.
        assertNull(repository.getCurrentBalances())
        assertNull(component.appDatabaseProvider.get().daySessionDao().getByDayKey(state.session!!.dayKey)!!.note)
    }
}
