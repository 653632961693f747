package app.sms

import model.SmsLogLevel as LogLevel
import app.sms.parsing.SmsAmountParser

class SmsReceivedContinuation(
    private val sender: String,
    private val processor: SmsTransactionProcessor,
    private val reference: String,
    private val timestamp: Long,
) {
    suspend fun run() {
        val body = SmsAmountParser.normalizeBody(sender)
        // An empty normalized body cannot match anything, so processing stops after a warning.
        if (body.isEmpty()) {
            processor.logWarning("Body SMS vide après normalisation.", reference, sender)
            return
        }

        // One timestamp is shared by both pending queries and the bonus step, so they agree on
        // what is still active.
        val now = System.currentTimeMillis()
        val pendingList = processor.ussdPendingDao.getActive(now)
        val pendingBonusCount = processor.bonusPendingDao.countActive(now)

        if (pendingList.isNotEmpty() || pendingBonusCount > 0) {
            processor.logSms(
                LogLevel.INFO,
                "SMS reçu. ${pendingList.size} opération(s) en attente, $pendingBonusCount bonus en attente.",
                reference,
                sender,
            )
        }

        // Order matters: a USSD match wins over a bonus, which wins over a balance capture; each
        // handled step returns.
        val match = processor.matchUssdCandidates(pendingList, reference, body)
        if (match != null) {
            processor.recordUssdTransaction(match, reference, sender, timestamp)
            return
        }
        if (processor.applyBonus(reference, body, sender, now)) return
        if (processor.captureBalance(reference, body, sender)) return

        if (pendingList.isNotEmpty()) {
            processor.logWarning(
                "SMS reçu mais aucune opération créée alors qu'il y avait ${pendingList.size} attente(s) USSD " +
                    "— vérifier fragments expéditeur, regex (groupes montant/solde avec quantificateurs, ex. \\d[\\d\\s]*), " +
                    "montant identique à l'attente, référence pas déjà utilisée.",
                reference,
                sender,
            )
        }
    }
}
