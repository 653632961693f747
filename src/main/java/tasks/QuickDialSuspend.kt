/*
 * Wraps a quick-dial send as a suspend function object: it builds a UssdRequest from the typed
 * fields, runs UssdSendTask off the main thread, and turns the UssdResult into a French status
 * line through outcome.
 */
package tasks

import android.content.Context
import app.sms.UssdRequest
import app.sms.UssdResult
import app.sms.UssdSendTask
import dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.OperationType

/**
 * Sends the confirmed quick-dial operation as the dial screen does (the operator's template filled with the
 * number, amount, forfait and reference) and hands the outcome's message to [onMessage].
 */
class QuickDialSuspend(
    private val viewModel: DashboardViewModel,
    private val context: Context,
    private val operatorId: String,
    private val type: OperationType,
    private val num: String,
    private val montant: String,
    private val forfait: String?,
    private val reference: String,
    private val onMessage: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Blank number, amount and reference are passed as null rather than as empty strings;
        // forfait is passed untouched.
        val request = UssdRequest(operatorId, type, montant.ifBlank { null }, reference.ifBlank { null }, forfait, null, num.ifBlank { null })
        // The send runs on Dispatchers.IO, and the message is delivered after withContext returns,
        // back in the caller's context.
        val result = withContext(Dispatchers.IO) { UssdSendTask(viewModel.dialUseCase, context, request).run(this) }
        onMessage(outcome(result))
    }
}

/** The agent's message for a send outcome. */
internal fun outcome(result: UssdResult): String = when (result) {
    is UssdResult.Sent -> "USSD envoyé. En attente du SMS."
    is UssdResult.NoSim -> "Pas de SIM : USSD simulé (${result.message})."
    // The when has no else branch, so adding a UssdResult case will not compile until that case
    // gets a message here.
    UssdResult.RecordedFromSms -> "Retrait enregistré depuis le SMS reçu (commission et solde mis à jour)."
    is UssdResult.NoMatchingWithdrawal -> "Aucun SMS de retrait correspondant trouvé."
    UssdResult.MissingCallPermission -> "Permission CALL_PHONE manquante."
    is UssdResult.Failed -> result.errors.joinToString("\n")
    UssdResult.NoTemplate -> "Pas de template USSD configuré."
    UssdResult.UnknownOperator -> "Opérateur inconnu."
}
