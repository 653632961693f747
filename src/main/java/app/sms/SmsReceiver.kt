/*
 * Handles incoming SMS broadcasts. It groups the parts by sender, joins each sender's parts into
 * one body, and runs a SmsReceivedContinuation for that body on a shared IO scope. The processor
 * comes from the singleton component through a Hilt entry point.
 */
package app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Receives the operators' SMS (SMS_RECEIVED) and hands each one, its parts joined, to
 * [SmsReceivedContinuation] with the app's [SmsTransactionProcessor], off the main thread.
 */
class SmsReceiver : BroadcastReceiver() {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SmsReceiverEntryPoint {
        fun smsTransactionProcessor(): SmsTransactionProcessor
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val parts = Telephony.Sms.Intents.getMessagesFromIntent(intent)?.filterNotNull().orEmpty()
        // An intent with no readable parts returns before any component lookup or async work.
        if (parts.isEmpty()) return
        val processor = EntryPointAccessors.fromApplication(context, SmsReceiverEntryPoint::class.java)
            .smsTransactionProcessor()
        // goAsync keeps the broadcast alive after onReceive returns; the finally below calls
        // finish even when processing throws.
        val pendingResult = goAsync()
        scope.launch {
            try {
                // groupBy keeps each sender's parts in arrival order, so a multipart message is
                // rejoined in sequence; a null sender is grouped under the empty string.
                parts.groupBy { it.displayOriginatingAddress.orEmpty() }.forEach { (sender, messageParts) ->
                    val body = messageParts.joinToString("") { it.displayMessageBody.orEmpty() }
                    SmsReceivedContinuation(body, processor, sender, messageParts[0].timestampMillis).run()
                }
            } finally {
                pendingResult.finish()
            }
        }
    }

    private companion object {
        /**
         * SupervisorJob keeps one failing launch from cancelling the scope for later broadcasts.
         */
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
