/*
 * Opens a day with known start balances, inserts transactions timestamped now, and checks the
 * balances the dashboard derives from them. The view model comes from the app's own component, so
 * it reads the same database and day-session repository the test wrote to. Its state loads
 * asynchronously, so the test waits for the session before reading any figure.
 */
package dashboard

import app.di.SwitchingProvider
import app.sms.awaitUntil
import app.sync.Opened
import app.sync.openSession
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import kotlinx.coroutines.runBlocking
import model.OperationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    /**
     * The component is the one the Robolectric application built, so its database is the app's
     * own.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as RenlavioApp).component

    /**
     * Timestamping each transaction with the current time places it inside the day opened in the
     * test.
     */
    private fun tx(op: String, type: OperationType, amount: Int, commission: Int? = null) = System.currentTimeMillis().let {
        TransactionEntity(operatorId = op, operatorName = op, type = type, numeroClient = null, montantSaisi = amount,
            montant = amount, frais = null, commission = commission, solde = null, reference = null, smsBodyRaw = null,
            smsSender = null, forfaitLabel = null, createdAt = it, updatedAt = it)
    }

    @Test
    fun anOpenDayShowsTheBalancesExpectedFromItsTransactions() = runBlocking {
        // The start balances are 50_000 cash, then 100_000, 20_000 and 0 for the three operators,
        // in the order the assertion below reads them.
        assertTrue(openSession(component.daySessionRepositoryProvider.get(), 50_000, 100_000, 20_000, 0) is Opened)
        val dao = component.appDatabaseProvider.get().transactionDao()
        dao.insert(tx("mvola", OperationType.DEPOT, 30_000))
        dao.insert(tx("mvola", OperationType.RETRAIT, 10_000, commission = 150))
        dao.insert(tx("airtel_money", OperationType.ACHAT_CREDIT, 5_000, commission = 200))

        val vm = SwitchingProvider<DashboardViewModel>(component, 3, 1).get()
        // uiState starts without a session, so reading it before the day loads would see empty
        // figures.
        awaitUntil { vm.uiState.value.session != null }
        val state = vm.uiState.value
        // A deposit adds cash, a withdrawal removes it, and a credit purchase adds it: 50_000 +
        // 30_000 - 10_000 + 5_000 = 75_000.
        assertEquals(50_000 + 30_000 - 10_000 + 5_000, state.cash)
        // Operator balances move the opposite way: 100_000 - 30_000 + 10_000 = 80_000 and 20_000 -
        // 5_000 = 15_000. The third operator had no transactions and stays at 0.
        assertEquals(listOf(100_000 - 30_000 + 10_000, 20_000 - 5_000, 0), listOf(state.mvola, state.airtel, state.orange))
        assertEquals(state.mvola + state.airtel, state.mobileMoneyTotal)
        // Here that is 75_000 + 95_000 = 170_000.
        assertEquals(state.cash + state.mobileMoneyTotal, state.global)
        // Commissions add up to 150 + 200 = 350 over the 3 transactions, and the deposit's null
        // commission counts as nothing.
        assertEquals(350 to 3, state.commission to state.txCount)
    }
}
