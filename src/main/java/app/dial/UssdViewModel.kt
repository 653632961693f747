/*
 * Holds the state of a USSD dial screen in one StateFlow and rebuilds its preview each time an
 * input changes. At start it loads the stored operators and the active SIMs, picks a slot and
 * builds the first preview. Each setter writes its field, then launches refreshPreview, which
 * queues on one Mutex and reads the newest state when its turn comes. The preview step maps the
 * operator, checks and fills its template, prices the amount and works out whether dialing is
 * allowed. Dialing is handed to StateMachineSuspendBlock with this ViewModel.
 */
package app.dial

import android.content.Context
import app.flow.StateMachineSuspendBlock
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysarel.renlavio.data.local.dao.OperatorDao
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import app.operators.OperatorMapper
import app.prefs.AppPreferences
import app.ui.UssdFieldRules
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sms.UssdRequest
import app.sms.UssdResult
import app.sms.UssdSendTask
import sim.TextItem
import model.OperationType
import app.sms.FeeCalculator
import app.sms.UssdSyncHandler
import work.UssdTemplates
import androidx.core.content.ContextCompat
import kotlinx.serialization.json.Json

class UssdViewModel(
    private val context: Context,
    private val operatorDao: OperatorDao,
    private val dialUseCase: UssdSyncHandler,
    private val feeCalculator: FeeCalculator,
    private val prefs: AppPreferences,
    private val json: Json,
) : ViewModel() {

    /**
     * Mutable and internal. uiState below exposes this same object read-only.
     */
    internal val stateFlow = MutableStateFlow(DialUiState())

    val uiState: StateFlow<DialUiState> = stateFlow

    /** One refresh at a time, in the order asked (Mutex is fair): a slower earlier one can't overwrite a later preview. */
    private val refreshLock = kotlinx.coroutines.sync.Mutex()

    init {
        viewModelScope.launch {
            loadSimSlots()
        }
    }

    private suspend fun loadSimSlots() {
        val operators = operatorDao.getAll()
        // Without READ_PHONE_STATE the SIM list stays empty, so the slot can come only from the
        // saved preference.
        val hasPhonePermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        val sims = if (hasPhonePermission) {
            val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
            // A missing SubscriptionManager or a null subscription list both give an empty list.
            subscriptionManager?.activeSubscriptionInfoList.orEmpty().map { info ->
                val slot = info.simSlotIndex
                val suffix = info.displayName?.let { " \u2014 $it" } ?: ""
                val carrier = info.carrierName?.toString()
                TextItem(
                    slot = slot,
                    label = "SIM ${info.simSlotIndex + 1}$suffix",
                    carrier = carrier
                )
            }
        } else emptyList()
        // Saved default slot if set, otherwise the first active SIM
        val saved = prefs.prefs.getInt("default_sim_slot", -1).takeIf { it >= 0 }
        // A stored -1 (or no key) becomes null and falls back to the first SIM's slot. With no
        // SIMs as well, simSlot stays null.
        val resolved = saved ?: sims.firstOrNull()?.slot
        stateFlow.update { it.copy(operators = operators, sims = sims, simSlot = resolved) }
        // Runs after operators and SIMs are in state. At start no operator or type is chosen yet,
        // so this clears the preview.
        refreshPreview()
    }

    internal suspend fun refreshPreview() = refreshLock.withLock { refreshPreviewNow() }

    private suspend fun refreshPreviewNow() {
        // A snapshot taken inside the lock. Input that changes after this is handled by the
        // refresh queued for it.
        val state = stateFlow.value
        val operatorId = state.operatorId ?: run {
            stateFlow.update { it.copy(preview = "", canDial = false) }
            return
        }
        val type = state.type ?: run {
            stateFlow.update { it.copy(preview = "", canDial = false) }
            return
        }
        // An id missing from the database returns without touching state, so the previous preview
        // and message remain.
        val operatorEntity = operatorDao.findById(operatorId) ?: return
        val operator = OperatorMapper.toModel(operatorEntity, json)
        val template = operator.templateFor(type)
        if (template.isNullOrBlank()) {
            stateFlow.update { it.copy(preview = "", canDial = false, message = "Aucun template USSD configur\u00e9 pour ${type.name}.") }
            return
        }
        // A non-empty result lists problems with the template. The raw template is then shown,
        // dialing is blocked and each problem goes on its own line.
        val parsed = UssdTemplates.parse(type.name, template)
        if (parsed.isNotEmpty()) {
            stateFlow.update {
                it.copy(
                    preview = template,
                    canDial = false,
                    message = parsed.joinToString("\n")
                )
            }
            return
        }
        // Never needed for RETRAIT. Otherwise it is needed when the template has {reference}, or
        // always for airtel_money DEPOT.
        val needsReference = type != OperationType.RETRAIT && (template.contains("{reference}") || (operatorId == "airtel_money" && type == OperationType.DEPOT))
        val needsNumero = UssdFieldRules.needsNumero(operatorId, template, type)
        val needsMontant = UssdFieldRules.needsMontant(operatorId, template, type)

        val numero = state.numeroClient
        val montant = state.montant
        val reference = state.reference
        // The reference is filled here even when it is not needed. The fourth argument is always
        // null.
        val preview = UssdTemplates.fill(template, numero, montant, null, reference)

        var feePreview: String? = null
        val canDial: Boolean

        // montant holds only digits, so null here means it is empty or too large for an Int. In
        // either case no fee line is shown.
        val montantInt = montant.toIntOrNull()
        if (montantInt != null && montantInt > 0) {
            val breakdown = feeCalculator.quote(operatorId, type, montantInt)
            // A quote with no breakdown leaves feePreview null, so only a priced amount shows
            // fees.
            if (breakdown.breakdown != null) {
                feePreview = "Frais pr\u00e9vus : ${breakdown.fee} MGA \u00b7 Commission : ${breakdown.commission} MGA \u00b7 Total client : ${breakdown.total} MGA"
            }
        } else {
            feePreview = null
        }

        // Each field counts only when needed. For example, a needed reference "11" passes, but an
        // empty one blocks dialing.
        canDial = (!needsNumero || numero.isNotBlank()) &&
            (!needsMontant || montant.isNotBlank()) &&
            (!needsReference || reference.length in 1..2)

        var message: String? = null
        if (needsReference && reference.isNotEmpty() && reference.length !in 1..2) {
            message = "La r\u00e9f\u00e9rence est un code de 1 ou 2 chiffres (ex. 11)."
        }

        // message is always replaced, so a template error from an earlier run is cleared once the
        // template parses.
        stateFlow.update { it.copy(needsReference = needsReference, preview = preview, feePreview = feePreview, canDial = canDial, message = message) }
    }

    fun selectOperator(operatorId: String) {
        stateFlow.update { it.copy(operatorId = operatorId) }
        viewModelScope.launch { refreshPreview() }
    }

    fun setTransactionType(type: OperationType) {
        stateFlow.update { it.copy(type = type) }
        viewModelScope.launch { refreshPreview() }
    }

    fun updateNum(digits: String) {
        // Keeps digits and '+', so "+261 34-12" becomes "+2613412".
        stateFlow.update { it.copy(numeroClient = digits.filter { c -> Character.isDigit(c) || c == '+' }) }
        viewModelScope.launch { refreshPreview() }
    }

    fun updateMontant(digits: String) {
        stateFlow.update { it.copy(montant = digits.filter { c -> Character.isDigit(c) }) }
        viewModelScope.launch { refreshPreview() }
    }

    fun updateReference(digits: String) {
        // Anything past two digits is dropped, so "123" is stored as "12".
        stateFlow.update { it.copy(reference = digits.filter { c -> Character.isDigit(c) }.take(2)) }
        viewModelScope.launch { refreshPreview() }
    }

    fun selectSim(slot: Int) {
        // The SIM is not part of the preview, so no refresh is launched.
        stateFlow.update { it.copy(simSlot = slot) }
    }

    /** The operator and type that the route "dial-preset?opId={opId}&type={type}" names; an unknown type is left unchosen. */
    fun preset(operatorId: String?, typeName: String?) {
        // A null operator id, or a type name that OperationType.parse turns into null, keeps the
        // current value.
        stateFlow.update { it.copy(operatorId = operatorId ?: it.operatorId, type = OperationType.parse(typeName) ?: it.type) }
        viewModelScope.launch { refreshPreview() }
    }

    /** The USSD handler that [dial] sends through. */
    val ussdRunner: UssdSyncHandler get() = dialUseCase

    /** Sends the operation of [dialState] for [operatorId] and [type] (StateMachineSuspendBlock case 11); the outcome becomes the status message. */
    suspend fun dial(context: Context, operatorId: String, type: OperationType, dialState: DialUiState) {
        // Runs the block with a null argument.
        StateMachineSuspendBlock(11, this, context, operatorId, type, dialState).run(null)
    }
}
