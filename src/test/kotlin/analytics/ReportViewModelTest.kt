/*
 * Checks the analytics report against five seeded transactions spread over today and the two days
 * before: the screen's rows, the amount formatter, the default weekly report and a one-day custom
 * range. The seeding tests insert rows first, then get ReportViewModel from the app's component.
 */
package analytics

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.balance.BalanceComposables
import app.destinations.AnalyticsDestination
import app.destinations.NavHostGraph
import app.di.SwitchingProvider
import com.cysarel.renlavio.ui.MainActivity
import org.junit.Rule
import app.sms.awaitUntil
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import kotlinx.coroutines.runBlocking
import model.OperationType
import model.OperationType.ACHAT_CREDIT
import model.OperationType.DEPOT
import model.OperationType.RETRAIT
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReportViewModelTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val component get() = (RuntimeEnvironment.getApplication() as RenlavioApp).component
    private val db get() = component.appDatabaseProvider.get()

    /** The local midnight [daysAgo] days before today. */
    private fun midnight(daysAgo: Int) = Calendar.getInstance().apply {
        // Moves back whole calendar days, then zeroes the time, which gives the start of that
        // local day.
        add(Calendar.DAY_OF_YEAR, -daysAgo); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** A time of that day before now: 10:00, or halfway through today if it is earlier than that. */
    private fun at(daysAgo: Int) = midnight(daysAgo) + minOf(36_000_000L, (System.currentTimeMillis() - midnight(0)) / 2)

    private fun operator(id: String, name: String) =
        OperatorEntity(id, name, name, 10, null, null, null, "{}", "{}", "{}", 0)

    /**
     * Both stored amounts equal amount and both timestamps are at(daysAgo), so the sums cannot
     * depend on which field the report reads.
     */
    private fun tx(op: String, type: OperationType, amount: Int, daysAgo: Int, commission: Int = 0) = TransactionEntity(
        operatorId = op, operatorName = op, type = type, numeroClient = null, montantSaisi = amount, montant = amount,
        frais = null, commission = commission, solde = null, reference = null, smsBodyRaw = null, smsSender = null,
        forfaitLabel = null, createdAt = at(daysAgo), updatedAt = at(daysAgo),
    )

    /**
     * Writes both operators and the five rows before asking for the view model, so its first load
     * already sees them; runBlocking keeps the test thread waiting for the DAO calls.
     */
    private fun seeded(): ReportViewModel = runBlocking {
        db.operatorDao().upsertAll(listOf(operator("mvola", "MVola"), operator("orange_money", "Orange Money")))
        listOf(
            tx("mvola", DEPOT, 10_000, 2), tx("orange_money", RETRAIT, 4_000, 2, commission = 100),
            tx("mvola", RETRAIT, 20_000, 1, commission = 300), tx("mvola", ACHAT_CREDIT, 1_000, 1),
            tx("orange_money", DEPOT, 5_000, 0),
        ).forEach { db.transactionDao().insert(it) }
        SwitchingProvider<ReportViewModel>(component, 5, 1).get()
    }

    @Test
    fun theAnalyticsTabShowsTheTotalsPerTypeAndPerOperator() {
        seeded()
        rule.activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = AnalyticsDestination.route) { NavHostGraph(nav)(this) }
        }
        // Searches the unmerged tree, so text inside merged rows is still found.
        fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        // Orange Money appears once the report has loaded, so it marks the point at which to check
        // the rows.
        rule.waitUntil(20_000) { shown("Orange Money") }
        // The expected figures are: retraits 20 000 + 4 000 = 24k, dépôts 10 000 + 5 000 = 15k,
        // MVola 10 000 + 20 000 + 1 000 = 31k, and Orange Money 4 000 + 5 000 = 9k.
        val rows = listOf("Retrait" to "24k", "Dépôt" to "15k", "Achat crédit" to "1k", "MVola" to "31k", "Orange Money" to "9k")
        assertEquals(rows.map { true }, rows.map { (label, amount) -> shown(label) && shown(amount) })
    }

    @Test
    fun largeAmountsGroupTheirThousandsFromTheRightAfterTheSign() {
        // Only whole thousands are kept, with a space between groups: 1 234 567 gives "1 234k",
        // the minus sign stays in front, and 999 stays unabbreviated.
        assertEquals(listOf("1 234k", "-1 234k", "-5k", "999"), listOf(1_234_567L, -1_234_567L, -5_000L, 999L).map(BalanceComposables::formatAmount))
    }

    @Test
    fun defaultPeriodSumsEachTypeAndOperatorAndGivesADayRowPerDay() {
        val vm = seeded()
        // The report is computed asynchronously; a positive volume means the first load has
        // finished.
        awaitUntil { vm.state.value.totalVolume > 0 }
        val report = vm.state.value
        assertEquals(AnalyticsPreset.WEEK, report.preset)
        assertEquals(listOf(TypeAmount(RETRAIT, 24_000), TypeAmount(DEPOT, 15_000), TypeAmount(ACHAT_CREDIT, 1_000)), report.byType)
        assertEquals(
            listOf(OperatorAmount("mvola", "MVola", 31_000), OperatorAmount("orange_money", "Orange Money", 9_000)),
            report.byOperator,
        )
        assertEquals(40_000L, report.totalVolume)
        // seven days back to today: eight local days, the last three with the transactions
        assertEquals(8, report.cashflow.size)
        // Retraits count as cash in: 4 000 two days ago, 20 000 yesterday and none today.
        assertEquals(listOf(4_000L, 20_000L, 0L), report.cashflow.takeLast(3).map { it.cashIn })
        // Dépôts and the credit purchase count as cash out: 10 000, then 1 000, then 5 000.
        assertEquals(listOf(10_000L, 1_000L, 5_000L), report.cashflow.takeLast(3).map { it.cashOut })
        assertEquals(listOf(100L, 300L, 0L), report.cashflow.takeLast(3).map { it.commission })
    }

    @Test
    fun aCustomRangeOfOneDayShowsOnlyThatDay() {
        val vm = seeded()
        awaitUntil { vm.state.value.totalVolume > 0 }
        // This is yesterday's start; the range ends one millisecond before 24 hours later, which
        // covers only that day's two mvola rows.
        val dayStart = midnight(1)
        // setCustomRange suspends, and once it returns the state is read at once, with no
        // awaitUntil.
        runBlocking { vm.setCustomRange(DateRange(dayStart, dayStart + 86_400_000L - 1)) }
        val report = vm.state.value
        assertEquals(DateRange(dayStart, dayStart + 86_400_000L - 1), report.customRange)
        assertEquals(listOf(TypeAmount(RETRAIT, 20_000), TypeAmount(ACHAT_CREDIT, 1_000)), report.byType)
        assertEquals(listOf(OperatorAmount("mvola", "MVola", 21_000)), report.byOperator)
        assertEquals(1, report.cashflow.size)
        assertEquals(20_000L, report.cashflow.single().cashIn)
    }
}
