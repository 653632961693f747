/*
 * Combines the operator and code tables into one state that the screen collects, and runs code
 * edits and dials in viewModelScope, so pending work is cancelled when the view model is cleared.
 */
package ussd.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forfait.ui.ForfaitAction
import app.forfait.ui.OperatorAdjustCoroutine
import app.prefs.AppPreferences
import app.sms.UssdResult
import app.sms.UssdSyncHandler
import com.cysarel.renlavio.data.local.dao.OperatorDao
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import constraints.submitForfait
import facade.Casts
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ussd.purchase.purchaseOfferBlock
import work.UssdTemplates

/**
 * The custom USSD codes screen's view model: each operator with its saved codes, and adding, dialling and deleting a code.
 */
class ForfaitCallbacks(
    val operatorDao: OperatorDao,
    val client: RenlavioGraphQlClient,
    private val ussd: UssdSyncHandler,
    private val prefs: AppPreferences,
) : ViewModel() {
    /**
     * Starts empty, so the screen shows no operators until the first combined emission arrives.
     */
    private val state = MutableStateFlow(OperatorsAndForfaits(emptyList(), emptyMap()))
    val uiState: StateFlow<OperatorsAndForfaits> = state

    /** Receives each regrouping of operators and codes. */
    val listener = Listener()

    inner class Listener {
        fun onOperators(operators: OperatorsAndForfaits) {
            state.value = operators
        }
    }

    init {
        viewModelScope.launch {
            // combine runs the grouping again whenever either table emits, using ForfaitGrouping
            // cast to the two-argument suspend shape; each result goes to OperatorAdjustCoroutine
            // along with this view model.
            combine(operatorDao.observeAll(), operatorDao.observeForfaits(),
                Casts.unchecked<suspend (List<OperatorEntity>, List<ForfaitEntity>) -> OperatorsAndForfaits>(ForfaitGrouping(3, null)))
                .collect { OperatorAdjustCoroutine(5, null, this@ForfaitCallbacks).invoke(it) }
        }
    }

    /** Saves a code locally and submits it to the server. */
    fun save(forfait: ForfaitEntity) {
        // submitForfait gets the whole view model, not just the entity, and runs as a child of
        // viewModelScope.
        viewModelScope.launch { submitForfait(this@ForfaitCallbacks, forfait) }
    }

    /** An edited code replaces the stored one. */
    fun update(forfait: ForfaitEntity) {
        viewModelScope.launch { operatorDao.upsertForfaits(listOf(forfait)) }
    }

    fun deleteForfait(forfait: ForfaitEntity) {
        // Deletes by id only; the other fields of the passed entity are not consulted.
        viewModelScope.launch { operatorDao.deleteById(forfait.id) }
    }

    /** Settings' "run" button: the same as the screen's dial action. */
    fun runForfait(context: Context, forfait: ForfaitEntity, status: MutableState<String?>) =
        ForfaitAction(this, context, forfait, status).invoke()

    /**
     * Dials a saved code as an offer purchase (its fixed amount filled in) on the default SIM; the outcome goes to [setStatus].
     */
    suspend fun runRechargeViaUssdVoiceFlow(context: Context, forfait: ForfaitEntity, setStatus: (Any?) -> Unit) {
        // A price of zero or less leaves the amount null, so fill keeps the {montant} placeholder:
        // a price of 2000 with "#111*{montant}#" gives "#111*2000#", while a price of 0 leaves the
        // code as written.
        val amount = if (forfait.priceMga > 0) forfait.priceMga.toString() else null
        // Only the amount is supplied, so any {num}, {forfait} or {reference} in the code stays as
        // written.
        val code = UssdTemplates.fill(forfait.ussdValue, null, amount, null, null)
        // The stored slot is used when it is zero or more; the -1 default, or any other negative
        // value, passes null.
        val simSlot = prefs.prefs.getInt("default_sim_slot", -1).takeIf { it >= 0 }
        val result = purchaseOfferBlock(ussd, context, forfait.operatorId, code, "", simSlot)(viewModelScope)
        // Results without a message of their own fall to else and show their toString.
        setStatus(when (result) {
            is UssdResult.Sent -> "Code envoyé : ${result.code}"
            is UssdResult.NoSim -> "Pas de SIM : USSD simulé (${result.message})."
            UssdResult.MissingCallPermission -> "Permission CALL_PHONE manquante."
            UssdResult.UnknownOperator -> "Opérateur inconnu."
            is UssdResult.Failed -> result.errors.joinToString("\n")
            else -> result.toString()
        })
    }
}
