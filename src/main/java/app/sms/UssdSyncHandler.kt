/*
 * Dials USSD codes, optionally through the phone account of a chosen SIM slot, and matches a
 * pending USSD operation against recent inbox SMS from the operator. matchInboxSms reads messages
 * newest-first within the operator's time window and parses each with the operator's RETRAIT
 * pattern. A message matches when its amount equals the pending entry's entered amount, its
 * reference is non-blank and not yet stored, and its client number fits. The first match goes to
 * saveTransactionAndSnapshot, which inserts the transaction, marks the pending entry consumed and
 * queues sync operations. isSimReady is an independent precheck.
 */
package app.sms

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.telecom.TelecomManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.cysarel.renlavio.data.local.dao.OperatorBalanceSnapshotDao
import com.cysarel.renlavio.data.local.dao.OperatorDao
import com.cysarel.renlavio.data.local.dao.PendingOpDao
import com.cysarel.renlavio.data.local.dao.TransactionDao
import com.cysarel.renlavio.data.local.dao.UssdPendingDao
import com.cysarel.renlavio.data.local.entity.OperatorBalanceSnapshotEntity
import com.cysarel.renlavio.data.local.entity.PendingOpEntity
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity
import java.net.URLEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import model.OperationType
import model.PendingOpType
import app.operators.OperatorModel
import sms.ParsedSms
import sms.SmsAmountParser
import sms.SmsMatcher
import util.matchesAnySender

class UssdSyncHandler(
    val operatorDao: OperatorDao,
    val ussdPendingDao: UssdPendingDao,
    private val transactionDao: TransactionDao,
    private val pendingOpDao: PendingOpDao,
    private val operatorBalanceSnapshotDao: OperatorBalanceSnapshotDao,
    val json: Json,
) {
    /**
     * Returns false on builds whose fingerprint, model, product or manufacturer contain any listed
     * marker, or when the telephony service is missing; otherwise true only when the SIM state is
     * READY.
     */
    fun isSimReady(context: Context): Boolean {
        val fingerprint = Build.FINGERPRINT ?: ""
        val model = Build.MODEL ?: ""
        val product = Build.PRODUCT ?: ""
        val manufacturer = Build.MANUFACTURER ?: ""
        val isEmulator =
            fingerprint.startsWith("generic") ||
                fingerprint.startsWith("unknown") ||
                fingerprint.contains("emulator", ignoreCase = true) ||
                fingerprint.contains("goldfish") ||
                fingerprint.contains("ranchu") ||
                model.contains("google_sdk", ignoreCase = true) ||
                model.contains("Emulator", ignoreCase = true) ||
                model.contains("Android SDK", ignoreCase = true) ||
                product.contains("sdk", ignoreCase = true) ||
                manufacturer.contains("Genymotion", ignoreCase = true)
        if (isEmulator) return false
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return tm.simState == TelephonyManager.SIM_STATE_READY
    }

    fun dialUssd(context: Context, code: String, simSlot: Int?) {
        // URLEncoder leaves "*" unchanged but turns "#" into "%23", so "*100#" becomes "*100%23";
        // a raw "#" would end the tel URI's number part.
        val encoded = URLEncoder.encode(code, "UTF-8")
        // URLEncoder encode les espaces en "+", on les remet en "%20"
        val safe = encoded.replace("+", "%20")
        val uri = Uri.parse("tel:$safe")
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; NEW_TASK lets a
        // non-Activity context start it.
        val intent = Intent(Intent.ACTION_CALL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the slot maps to no subscription or phone account, the intent is sent without a
        // handle and the system's default account is used.
        if (simSlot != null) {
            val tm = context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
            val sm = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
            // The chain goes from slot index to active subscription to call-capable phone account;
            // any null along the way yields a null account.
            val account = sm?.activeSubscriptionInfoList
                ?.firstOrNull { it.simSlotIndex == simSlot }
                ?.let { sub ->
                    tm?.callCapablePhoneAccounts?.firstOrNull {
                        // An account counts as this SIM's when its id equals the ICCID or the
                        // subscription id.
                        it.id == sub.iccId || it.id == sub.subscriptionId.toString()
                    }
                }
            if (account != null) {
                val extras = Bundle()
                extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account)
                intent.putExtras(extras)
            }
        }
        context.startActivity(intent)
    }

    suspend fun matchInboxSms(context: Context, operator: OperatorModel, pending: UssdPendingEntity): Boolean {
        // With no RETRAIT pattern configured, no SMS can match.
        val withdrawalPattern = operator.patternFor(OperationType.RETRAIT) ?: return false
        // An entered amount that cannot be parsed makes matching impossible, so the scan is
        // skipped.
        val expectedMontant = SmsAmountParser.parseAmount(pending.montantSaisi) ?: return false
        // Only digits are kept, e.g. "07-12 34" becomes "071234", so formatting differences do not
        // block the comparison.
        val expectedNumero = pending.numeroClient?.filter { it.isDigit() }

        // The search window is operator.windowMinutes minutes back from now, e.g. 10 gives
        // 600000 ms.
        val cutoffMs = System.currentTimeMillis() - (operator.windowMinutes.toLong() * 1000L * 60L)
        val resolver = context.contentResolver
        val projection = arrayOf("address", "body", "date")
        val selection = "date > ?"
        val args = arrayOf(cutoffMs.toString())
        val sortOrder = "date DESC"

        // A null cursor from the provider is treated as no match.
        val cursor: Cursor = resolver.query(Telephony.Sms.Inbox.CONTENT_URI, projection, selection, args, sortOrder) ?: return false
        // use closes the cursor on every exit, including the early return after a save.
        cursor.use { c ->
            val iAddress = c.getColumnIndexOrThrow("address")
            val iBody = c.getColumnIndexOrThrow("body")
            val iDate = c.getColumnIndexOrThrow("date")
            // Rows come newest first, so the most recent qualifying SMS is the one saved.
            while (c.moveToNext()) {
                val address = c.getString(iAddress) ?: continue
                if (!address.matchesAnySender(operator.senderFragments)) continue
                val body = c.getString(iBody) ?: continue

                val normalized = SmsAmountParser.normalizeBody(body)
                val parsed: ParsedSms = SmsMatcher.match(withdrawalPattern, normalized) ?: continue
                // A null parsed amount never equals the non-null expected amount, so such messages
                // are skipped.
                if (parsed.montant != expectedMontant) continue
                val txRef = parsed.reference
                if (txRef.isNullOrBlank()) continue

                // Skip si deja enregistre (meme ref + operateur)
                val existing = transactionDao.findByReference(operator.operatorId, txRef)
                // A reference already stored for this operator means the SMS was consumed earlier.
                if (existing != null) continue

                // Vérifie que le numero client matche si dispo
                if (!expectedNumero.isNullOrEmpty()) {
                    val smsNumero = parsed.numeroClient?.filter { it.isDigit() }
                    // The SMS is rejected only when both numbers are present and differ; an SMS
                    // without a number still passes.
                    if (!smsNumero.isNullOrEmpty() && smsNumero != expectedNumero) continue
                }

                saveTransactionAndSnapshot(operator, pending, parsed, address, body, c.getLong(iDate))
                return true
            }
        }
        return false
    }

    suspend fun saveTransactionAndSnapshot(
        operator: OperatorModel,
        pending: UssdPendingEntity,
        parsed: ParsedSms,
        address: String,
        body: String,
        smsEpochMs: Long,
    ) {
        // Without a parsed amount nothing is written and the pending entry stays unconsumed.
        val montant = parsed.montant ?: return
        val now = System.currentTimeMillis()
        // The number entered for the pending entry takes precedence over the one parsed from the
        // SMS.
        val numeroClient = pending.numeroClient ?: parsed.numeroClient
        val expectedMontant = SmsAmountParser.parseAmount(pending.montantSaisi)
        // Both the expected (entered) amount and the amount from the SMS are stored; createdAt is
        // the SMS time and updatedAt the save time.
        val tx = TransactionEntity(
            0, null, operator.operatorId,
            operator.name,
            OperationType.RETRAIT,
            numeroClient,
            expectedMontant,
            montant,
            parsed.frais,
            parsed.commission,
            parsed.solde,
            parsed.reference,
            body,
            address,
            null,
            createdAt = smsEpochMs,
            updatedAt = now,
        )
        // If the insert throws or returns null, the method stops before the pending entry is
        // marked or anything is queued.
        val txId = runCatching { transactionDao.insert(tx) }.getOrNull() ?: return

        // Links the pending entry to the new transaction id so it is no longer treated as open.
        ussdPendingDao.markConsumed(pending.id, txId)

        val queuedAt = System.currentTimeMillis()
        // Optional fields are added only when non-null, so the JSON carries no null values.
        val payload = buildJsonObject {
            put("txId", JsonPrimitive(txId))
            put("operatorId", JsonPrimitive(tx.operatorId))
            put("type", JsonPrimitive(tx.type.name))
            put("montant", JsonPrimitive(tx.montant))
            tx.frais?.let { put("frais", JsonPrimitive(it)) }
            tx.commission?.let { put("commission", JsonPrimitive(it)) }
            tx.solde?.let { put("solde", JsonPrimitive(it)) }
            tx.reference?.let { put("reference", JsonPrimitive(it)) }
            tx.numeroClient?.let { put("numeroClient", JsonPrimitive(it)) }
            put("createdAt", JsonPrimitive(tx.createdAt))
        }.toString()
        // Both timestamp arguments are the same queue time.
        pendingOpDao.insert(PendingOpEntity(PendingOpType.RECORD_TX, payload, queuedAt, queuedAt))

        // Snapshot solde si parse
        val balance = parsed.solde ?: return
        // Zero or negative balances are not recorded.
        if (balance > 0) {
            // A failure in the local snapshot insert skips the queued sync as well, and it is
            // swallowed; the transaction and its RECORD_TX operation already exist at that point.
            runCatching {
                operatorBalanceSnapshotDao.insert(
                    OperatorBalanceSnapshotEntity(balance = balance, capturedAt = smsEpochMs, operatorId = operator.operatorId, source = "SMS_TX"),
                )
                recordBalanceSnapshot(operator.operatorId, balance, smsEpochMs)
            }
        }
    }

    /**
     * Queues a SYNC_BALANCE_SNAPSHOT operation whose source is fixed to "SMS_TX", the same source
     * as the local snapshot written just before it.
     */
    suspend fun recordBalanceSnapshot(operatorId: String, balance: Int, capturedAt: Long) {
        val now = System.currentTimeMillis()
        val payload = buildJsonObject {
            put("operatorId", JsonPrimitive(operatorId))
            put("balance", JsonPrimitive(balance))
            put("source", JsonPrimitive("SMS_TX"))
            put("capturedAt", JsonPrimitive(capturedAt))
        }.toString()
        pendingOpDao.insert(PendingOpEntity(PendingOpType.SYNC_BALANCE_SNAPSHOT, payload, now, now))
    }
}
