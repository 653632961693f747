/*
 * Checks what the dashboard offers for a quick dial on a given operator and operation type. This
 * includes the operator name, the USSD template, which inputs to show, and the forfaits for an
 * offer purchase. It also checks the operator sheet's data of templated types and forfaits. The
 * view model is assembled from the component's parts over the real database, after the mvola
 * operator and one of its forfaits are inserted. Requests go through StateMachineSuspendBlock, and
 * the sheet through refreshQuickDialBlock, each of which writes its result into the Compose state
 * holders passed in.
 */
package app.flow

import androidx.compose.runtime.mutableStateOf
import app.sms.mvola
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import dashboard.DashboardViewModel
import dashboard.QuickDialRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import model.OperationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ussd.purchase.refreshQuickDialBlock

@RunWith(RobolectricTestRunner::class)
class QuickDialRequestTest {
    private val component get() = (RuntimeEnvironment.getApplication() as RenlavioApp).component

    @Test
    fun theTemplateDecidesTheInputsAndAnOfferListsTheOperatorsForfaits() = runBlocking {
        val db = component.appDatabaseProvider.get()
        db.operatorDao().upsertAll(listOf(mvola))
        // An active forfait for mvola, which only the offer-purchase request is expected to list.
        db.operatorDao().insertForfait(ForfaitEntity("f1", "mvola", "Net 1 Go", 2_000, "#111*5*1#", true, 1, null))
        val vm = DashboardViewModel(component.operatorSyncProvider.get(), component.daySessionRepositoryProvider.get(),
            db.transactionDao(), db.operatorDao(), component.ussdSyncHandlerProvider.get(), component.appPreferencesProvider.get(), Json)
        val state = mutableStateOf<QuickDialRequest?>(null)
        // Runs the block against the shared state holder and returns the request it stored there.
        // The !! means the block is expected to always store one.
        suspend fun request(op: String, type: OperationType): QuickDialRequest {
            StateMachineSuspendBlock(8, null, state, vm, op, type).run(this)
            return state.value!!
        }

        val depot = request("mvola", OperationType.DEPOT)
        assertEquals(listOf("MVola", "#111*1*2*{num}*{montant}#"), listOf(depot.operatorName, depot.ussdTemplate))
        // A deposit asks for the number and the amount but not a reference, and it lists no
        // forfaits.
        assertEquals(listOf(true, true, false, 0), listOf(depot.showNumberInput, depot.showAmountInput, depot.showReferenceInput, depot.forfaits.size))
        assertEquals(listOf("Net 1 Go"), request("mvola", OperationType.ACHAT_OFFRE).forfaits.map { it.label })
        // An operator with no row: its display name, no template, and an Airtel deposit still asks for a reference.
        val airtel = request("airtel_money", OperationType.DEPOT)
        assertEquals(listOf("Airtel", null, false, true), listOf(airtel.operatorName, airtel.ussdTemplate, airtel.showNumberInput, airtel.showReferenceInput))

        // The operator sheet's data: the types with a template, and the operator's forfaits.
        val types = mutableStateOf(emptySet<OperationType>())
        val lines = mutableStateOf<List<Any>>(emptyList())
        // Fills the state holders for the selected operator: its templated operation types, and
        // its forfaits as the sheet's lines.
        refreshQuickDialBlock(vm, mutableStateOf("mvola"), types, lines).invoke(this)
        // The fixture mvola operator has templates for deposit and withdrawal only.
        assertEquals(setOf(OperationType.DEPOT, OperationType.RETRAIT), types.value)
        assertEquals(listOf("f1"), lines.value.map { (it as ForfaitEntity).id })
    }
}
