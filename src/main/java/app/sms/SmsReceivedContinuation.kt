/*
 * Handles one received SMS in a fixed order: it normalizes the body, logs the pending counts, then
 * tries the handlers one by one and stops at the first that succeeds. A USSD match is recorded
 * first, then applyBonus runs, then captureBalance. If none of them handles the SMS while USSD
 * operations are pending, a warning lists what to check.
 */
package app.sms

import model.SmsLogLevel as LogLevel
import sms.SmsAmountParser

class SmsReceivedContinuation(
    private val rawBody: String,
    private val processor: SmsTransactionProcessor,
    private val sender: String,
    private val timestamp: Long,
) {
    suspend fun run() {
        val body = SmsAmountParser.normalizeBody(rawBody)
        if (body.isEmpty()) {
            processor.logWarning("Body SMS vide après normalisation.", sender, rawBody)
            return
        }

        // This one timestamp feeds both active queries and applyBonus, so all of them agree on
        // which records count as active.
        val now = System.currentTimeMillis()
        val pendingList = processor.ussdPendingDao.getActive(now)
        val pendingBonusCount = processor.bonusPendingDao.countActive(now)

        if (pendingList.isNotEmpty() || pendingBonusCount > 0) {
            processor.log(
                LogLevel.INFO,
                "SMS reçu. ${pendingList.size} opération(s) en attente, $pendingBonusCount bonus en attente.",
                sender,
                rawBody,
            )
        }

        val match = processor.matchUssdCandidates(pendingList, sender, body)
        if (match != null) {
            // The stored record gets the raw body and the SMS's own timestamp, not the normalized
            // body or now.
            processor.recordUssdTransaction(match, sender, rawBody, timestamp)
            return
        }
        if (processor.applyBonus(sender, body, rawBody, now)) return
        if (processor.captureBalance(sender, body, rawBody)) return

        // Only pending USSD operations trigger this warning; an unhandled SMS with only bonuses
        // pending goes unlogged here.
        if (pendingList.isNotEmpty()) {
            processor.logWarning(
                "SMS reçu mais aucune opération créée alors qu'il y avait ${pendingList.size} attente(s) USSD " +
                    "— vérifier fragments expéditeur, regex (groupes montant/solde avec quantificateurs, ex. \\d[\\d\\s]*), " +
                    "montant identique à l'attente, référence pas déjà utilisée.",
                sender,
                rawBody,
            )
        }
    }
}
