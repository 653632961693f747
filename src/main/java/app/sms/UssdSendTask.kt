/*
 * Runs one dial-screen request against the operator row it names. A withdrawal always inserts a
 * pending row and then asks the runner to match it against the inbox. Every other type must pass
 * the template, parse and CALL_PHONE checks, in that order, before a row is inserted. Only after
 * the insert is the SIM checked and the code dialled.
 */
package app.sms

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.operators.OperatorMapper
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity
import kotlinx.coroutines.CoroutineScope
import model.OperationType
import work.UssdTemplates

/**
 * Sends one operation of the dial screen through [runner]: the operator's template filled with the
 * request, a pending row that the confirming SMS will match, then the dial on the chosen SIM. A
 * withdrawal is made by the client, so it is looked up in the SMS inbox instead of dialled.
 */
class UssdSendTask(
    private val runner: UssdSyncHandler,
    private val context: Context,
    private val request: UssdRequest,
) {
    suspend fun run(scope: CoroutineScope): UssdResult {
        val entity = runner.operatorDao.getById(request.operatorId) ?: return UssdResult.UnknownOperator
        val operator = OperatorMapper.toModel(entity, runner.json)
        val template = operator.templateFor(request.type)
        // One clock read dates the row: with a 10-minute window, expiresAt = now + 10 * 60000 =
        // now + 600000.
        val now = System.currentTimeMillis()
        // The row waits for its SMS during the operator's window (minutes).
        fun pending(code: String) = UssdPendingEntity(
            operatorId = operator.operatorId, type = request.type, numeroClient = request.numeroClient,
            montantSaisi = request.montant, forfaitLabel = request.forfaitLabel, ussdCode = code,
            simSlot = request.simSlot, startedAt = now, expiresAt = now + operator.windowMinutes * 60_000L,
        )
        if (request.type == OperationType.RETRAIT) {
            // Unmatched, the row stays active, so the SMS can still be matched when it arrives.
            val row = pending(template?.let { fill(it) } ?: "")
            // A withdrawal needs no template, and without one the row's code is empty. The copy
            // carries the inserted id, so the inbox match refers to the stored row.
            val id = runner.ussdPendingDao.insert(row)
            return if (runner.matchInboxSms(context, operator, row.copy(id = id))) {
                UssdResult.RecordedFromSms
            } else {
                UssdResult.NoMatchingWithdrawal
            }
        }
        if (template.isNullOrBlank()) return UssdResult.NoTemplate
        val errors = UssdTemplates.parse(request.type.name, template)
        if (errors.isNotEmpty()) return UssdResult.Failed(errors)
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return UssdResult.MissingCallPermission
        }
        val code = fill(template)
        // The row is inserted before the SIM check and the dial, so NoSim still returns its id and
        // the confirming SMS has a row to match.
        val pendingId = runner.ussdPendingDao.insert(pending(code))
        if (!runner.isSimReady(context)) return UssdResult.NoSim(code, pendingId)
        runner.dialUssd(context, code, request.simSlot)
        return UssdResult.Sent(code, pendingId)
    }

    private fun fill(template: String): String =
        UssdTemplates.fill(template, request.numeroClient, request.montant, request.forfaitLabel, request.reference)
}
