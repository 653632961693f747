/*
 * Turns incoming SMS into stored transactions, balance snapshots and bonus commissions, using each
 * operator's sender fragments and patterns to read amounts, fees, references and balances. A USSD
 * request waiting in the pending table is first ranked by matchUssdCandidates.
 * recordUssdTransaction then stores the result, marks the request consumed and may open a
 * time-limited bonus window. applyBonus later fills that window from a separate bonus SMS, while
 * captureBalance handles standalone balance messages. Each stored change is also queued as a
 * pending operation, and outcomes are written to a trimmed SMS log.
 */
package app.sms

import android.content.Context
import app.input.InputFeedback
import app.operators.OperatorMapper
import model.SmsLogLevel as LogLevel
import model.OperationType
import model.PendingOpType
import app.operators.OperatorModel
import com.cysarel.renlavio.data.local.dao.BonusPendingDao
import com.cysarel.renlavio.data.local.dao.OperatorBalanceSnapshotDao
import com.cysarel.renlavio.data.local.dao.OperatorDao
import com.cysarel.renlavio.data.local.dao.PendingOpDao
import com.cysarel.renlavio.data.local.dao.SmsLogDao
import com.cysarel.renlavio.data.local.dao.TransactionDao
import com.cysarel.renlavio.data.local.dao.UssdPendingDao
import com.cysarel.renlavio.data.local.entity.BonusPendingEntity
import com.cysarel.renlavio.data.local.entity.OperatorBalanceSnapshotEntity
import com.cysarel.renlavio.data.local.entity.PendingOpEntity
import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import sms.SmsAmountParser
import sms.SmsMatcher
import util.matchesAnySender

/**
 * Keeps no state beyond the injected DAOs, so its methods can be called in any order. The json
 * instance is only used to turn operator entities into models.
 */
class SmsTransactionProcessor(
    private val ctx: Context,
    private val operatorDao: OperatorDao,
    val ussdPendingDao: UssdPendingDao,
    val bonusPendingDao: BonusPendingDao,
    private val transactionDao: TransactionDao,
    private val pendingOpDao: PendingOpDao,
    private val smsLogDao: SmsLogDao,
    private val balanceSnapshotDao: OperatorBalanceSnapshotDao,
    private val json: Json
) {
    /**
     * Returns the best-scoring candidate, or null when the list is empty or every candidate is
     * dropped. A candidate is dropped if its operator is missing, the sender does not fit, no
     * pattern exists for its type, or the body does not match. It is also dropped if the parsed
     * amount is missing or not positive.
     */
    suspend fun matchUssdCandidates(
        candidates: List<UssdPendingEntity>,
        sender: String,
        body: String
    ): MatchResult? {
        if (candidates.isEmpty()) return null
        val ranked = candidates.mapNotNull { pending ->
            val entity = operatorDao.getById(pending.operatorId) ?: return@mapNotNull null
            val model = OperatorMapper.toModel(entity, json)
            // The sender must resemble one of the operator's sender fragments, or its patterns are never
            // tried.
            if (!sender.matchesAnySender(model.senderFragments)) return@mapNotNull null
            val pattern = model.patternFor(pending.type) ?: return@mapNotNull null
            val parsed = SmsMatcher.match(pattern, body) ?: return@mapNotNull null
            val amount = parsed.amount ?: return@mapNotNull null
            if (amount <= 0) return@mapNotNull null
            val requestAmount = SmsAmountParser.parse(pending.montantSaisi)
            // An exact match with the amount typed for the USSD request ranks first;
            // a different typed amount rules the candidate out.
            val score = if (requestAmount == amount) 100 else 0
            // A typed amount that cannot be parsed gives null here, so the candidate is kept with
            // score 0. For example, typed 5000 against an SMS amount of 5000 scores 100, and typed
            // 4000 against 5000 is dropped.
            if (requestAmount != null && requestAmount != amount) return@mapNotNull null
            MatchResult(pending, model, parsed, score)
        }
        // Among equal scores, maxByOrNull keeps the first one in candidate order.
        return ranked.maxByOrNull { it.score }
    }

    suspend fun recordUssdTransaction(
        match: MatchResult,
        sender: String,
        body: String,
        timestamp: Long
    ) {
        // Safe only because matchUssdCandidates never builds a MatchResult without an amount.
        val montant = match.parsed.amount!!
        val reference = match.parsed.reference
        val operatorId = match.model.operatorId
        val pending = match.pending
        val parsed = match.parsed

        // With a reference, duplicates are detected per operator and reference. Without one, they
        // are detected by the exact sender and body. Returning early leaves the pending request
        // unconsumed.
        if (!reference.isNullOrBlank()) {
            val duplicate = transactionDao.findByReference(operatorId, reference)
            if (duplicate != null) {
                logWarning("Référence SMS déjà utilisée.", sender, body)
                return
            }
        } else {
            val duplicateBySms = transactionDao.findBySmsBody(operatorId, sender, body)
            if (duplicateBySms != null) {
                logWarning("SMS identique déjà traité.", sender, body)
                return
            }
        }

        val transaction = TransactionEntity(
            operatorId = operatorId,
            operatorName = match.model.name,
            type = pending.type,
            numeroClient = pending.numeroClient ?: parsed.numeroClient,
            montantSaisi = SmsAmountParser.parse(pending.montantSaisi),
            montant = montant,
            frais = parsed.fees,
            commission = parsed.commission,
            solde = parsed.balance,
            reference = reference,
            smsBodyRaw = body,
            smsSender = sender,
            forfaitLabel = pending.forfaitLabel,
            createdAt = timestamp,
            updatedAt = timestamp
        )
        // The inserted id links the pending request, the queued operation and any bonus window. On
        // failure only the exception class is logged, and the request is left unconsumed.
        val savedId = try {
            transactionDao.insert(transaction)
        } catch (e: Throwable) {
            log(LogLevel.ERROR, "Erreur enregistrement : ${e.javaClass.simpleName}", sender, body)
            return
        }
        // Runs only after a successful insert, so a failed insert never consumes the request.
        ussdPendingDao.markConsumed(pending.id, savedId)
        enqueuePendingOp(
            PendingOpType.RECORD_TX,
            buildJsonObject {
                put("txId", savedId)
                put("operatorId", transaction.operatorId)
                put("type", transaction.type.name)
                put("montant", transaction.montant)
                // Optional fields are left out of the payload instead of being written as null.
                transaction.frais?.let { put("frais", it) }
                transaction.commission?.let { put("commission", it) }
                transaction.solde?.let { put("solde", it) }
                transaction.reference?.let { put("reference", it) }
                transaction.numeroClient?.let { put("numeroClient", it) }
                put("createdAt", transaction.createdAt)
            }
        )
        // Only a positive balance is snapshotted here, whereas captureBalance also accepts zero.
        if (parsed.balance != null && parsed.balance > 0) {
            balanceSnapshotDao.insert(
                OperatorBalanceSnapshotEntity(
                    balance = parsed.balance,
                    capturedAt = timestamp,
                    operatorId = operatorId,
                    source = "SMS_TX"
                )
            )
            syncBalanceSnapshot(operatorId, parsed.balance, "SMS_TX", timestamp)
        }
        // Without a commission in the SMS, wait for a separate bonus SMS for this type.
        if (parsed.commission == null) {
            // Bonus patterns are keyed by operation type name, and a blank pattern counts as none.
            val bonusPattern = match.model.patternsBonus[pending.type.name]?.takeIf { it.isNotBlank() }
            if (bonusPattern != null) {
                // The window starts at the current clock time, not at the SMS timestamp. For
                // example, a windowMinutes of 10 gives expiresAt = now + 600000.
                val now = System.currentTimeMillis()
                val expiresAt = now + match.model.windowMinutes * 60_000L
                bonusPendingDao.insert(
                    BonusPendingEntity(
                        transactionId = savedId,
                        operatorId = operatorId,
                        typeName = pending.type.name,
                        baseMontant = montant,
                        reference = reference,
                        startedAt = now,
                        expiresAt = expiresAt,
                        consumedAt = null
                    )
                )
                // Runs after every new window, so the table is cut back to 20 entries each time.
                trimBonusPending(20)
            }
        }
        log(LogLevel.OK, "Opération enregistrée.", sender, body)
        InputFeedback.report(ctx, match.model.name, pending.type.name, montant, reference)
    }

    /**
     * Tries operators in the order getAll returns them and stops at the first one whose sender and
     * balance pattern both match. That operator's balance, including zero, is stored with the
     * current time. Returns false when no operator matches.
     */
    suspend fun captureBalance(
        sender: String,
        normalizedBody: String,
        rawBody: String
    ): Boolean {
        val operators = operatorDao.getAll()
        operators.forEach { entity ->
            val model = OperatorMapper.toModel(entity, json)
            val pattern = model.balancePattern ?: return@forEach
            if (!sender.matchesAnySender(model.senderFragments)) return@forEach
            val parsed = SmsMatcher.match(pattern, normalizedBody) ?: return@forEach
            val balance = parsed.amount ?: return@forEach
            if (balance < 0) return@forEach
            val capturedAt = System.currentTimeMillis()
            balanceSnapshotDao.insert(
                OperatorBalanceSnapshotEntity(
                    balance = balance,
                    capturedAt = capturedAt,
                    operatorId = model.operatorId,
                    source = "SMS"
                )
            )
            syncBalanceSnapshot(model.operatorId, balance, "SMS", capturedAt)
            log(LogLevel.OK, "Solde ${model.name} capté : $balance Ar.", sender, rawBody)
            return true
        }
        return false
    }

    /**
     * Returns true once the SMS is treated as a bonus, even when it is ambiguous, already applied,
     * fails to save or has no transaction left. Returns false only when no active window exists or
     * none matches.
     */
    suspend fun applyBonus(
        sender: String,
        normalizedBody: String,
        rawBody: String,
        timestamp: Long
    ): Boolean {
        // Windows are judged active against the SMS timestamp, although they were opened with the
        // clock time.
        val pendingBonuses = bonusPendingDao.findActive(timestamp)
        if (pendingBonuses.isEmpty()) return false

        val matches = pendingBonuses.mapNotNull { bonus ->
            val entity = operatorDao.getById(bonus.operatorId) ?: return@mapNotNull null
            val model = OperatorMapper.toModel(entity, json)
            if (!sender.matchesAnySender(model.senderFragments)) return@mapNotNull null
            // A stored type name that no longer parses drops the window.
            val type = OperationType.parse(bonus.typeName) ?: return@mapNotNull null
            val pattern = model.patternsBonus[type.name] ?: return@mapNotNull null
            val parsed = SmsMatcher.match(pattern, normalizedBody) ?: return@mapNotNull null
            val bonusAmount = parsed.commission ?: return@mapNotNull null
            if (bonusAmount <= 0) return@mapNotNull null
            // Matching reference weighs most, matching base amount breaks ties.
            var score = 0
            val bonusRef = parsed.reference?.trim()
            val pendingRef = bonus.reference?.trim()
            // The reference comparison ignores case and surrounding spaces. For example, an equal
            // reference gives 100, an equal base amount adds 20, and both together give 120.
            if (!bonusRef.isNullOrEmpty() && bonusRef.equals(pendingRef, true)) {
                score += 100
            }
            if (parsed.amount != null && parsed.amount == bonus.baseMontant) {
                score += 20
            }
            BonusCandidate(bonus, parsed, score)
        }
        if (matches.isEmpty()) return false
        val ranked = matches.sortedByDescending { it.score }
        val best = ranked.first()
        // Only a tie at zero is rejected as ambiguous. A tie at 20 or 100 takes the first entry,
        // since sortedByDescending keeps the findActive order among equals.
        if (ranked.size > 1 && ranked[0].score == ranked[1].score && ranked[0].score == 0) {
            logWarning("Bonus ambigu : plusieurs correspondances équivalentes.", sender, rawBody)
            return true
        }
        val bonus = best.entity
        val parsed = best.fields
        val bonusAmount = parsed.commission!!
        // Without a reference, an existing commission means this bonus was already applied. With a
        // reference, the commission is overwritten.
        if (bonus.reference.isNullOrBlank()) {
            val currentTx = transactionDao.getById(bonus.transactionId)
            if (currentTx?.commission != null) {
                logWarning("Bonus déjà appliqué (sans référence).", sender, rawBody)
                return true
            }
        }
        // If the transaction is gone, the window stays open and the SMS still counts as handled.
        val transaction = transactionDao.getById(bonus.transactionId) ?: return true
        val updated = transaction.copy(commission = bonusAmount, updatedAt = System.currentTimeMillis())
        try {
            transactionDao.update(updated)
        } catch (e: Throwable) {
            log(LogLevel.ERROR, "Erreur application bonus : ${e.javaClass.simpleName}", sender, rawBody)
            return true
        }
        // The window is marked consumed only after the update succeeded.
        bonusPendingDao.markConsumed(bonus.id, System.currentTimeMillis())
        enqueuePendingOp(
            PendingOpType.APPLY_BONUS,
            buildJsonObject {
                put("txId", bonus.transactionId)
                put("bonus", bonusAmount)
                parsed.reference?.let { put("reference", it) }
            }
        )
        log(LogLevel.OK, "Bonus appliqué.", sender, rawBody)
        InputFeedback.report(ctx, transaction.operatorName, "BONUS", bonusAmount, parsed.reference)
        return true
    }

    /**
     * Sender is cut to 64 characters and body to 500, and old entries are trimmed after every
     * insert.
     */
    suspend fun log(level: LogLevel, message: String, sender: String?, body: String?) {
        smsLogDao.insert(
            SmsLogEntity(
                level = level,
                message = message,
                sender = sender?.take(64),
                body = body?.take(500),
                timestamp = System.currentTimeMillis()
            )
        )
        smsLogDao.trimOld()
    }

    suspend fun logWarning(message: String, sender: String?, body: String?) {
        log(LogLevel.WARN, message, sender, body)
    }

    /**
     * The payload is stored as JSON text, with createdAt and updatedAt set to the same instant.
     */
    private suspend fun enqueuePendingOp(type: PendingOpType, payload: JsonObject) {
        val now = System.currentTimeMillis()
        pendingOpDao.insert(
            PendingOpEntity(
                type = type,
                payloadJson = payload.toString(),
                createdAt = now,
                updatedAt = now
            )
        )
    }

    /**
     * Only queues the sync operation, so callers must insert the local snapshot themselves.
     */
    private suspend fun syncBalanceSnapshot(
        operatorId: String,
        balance: Int,
        source: String,
        capturedAt: Long
    ) {
        enqueuePendingOp(
            PendingOpType.SYNC_BALANCE_SNAPSHOT,
            buildJsonObject {
                put("operatorId", operatorId)
                put("balance", balance)
                put("source", source)
                put("capturedAt", capturedAt)
            }
        )
    }

    // Keeps only the last `keep` pending bonuses.
    private suspend fun trimBonusPending(keep: Int) {
        val ids = bonusPendingDao.findAllIds()
        if (ids.size <= keep) return
        // Deletes the first size minus keep ids in the order findAllIds returns them; for example,
        // 23 ids with keep 20 deletes the first 3.
        ids.subList(0, ids.size - keep).forEach { id ->
            bonusPendingDao.delete(id)
        }
    }
}
