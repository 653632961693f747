/*
 * Shared fixtures for the SMS tests. SmsTestApp stands in for the Hilt application with one lazily
 * built database, from which it builds the SMS processor and the USSD sync handler. mvola is an
 * operator row with templates and SMS patterns encoded by the app's own map serializer. deliverPdu
 * packs a sender and a body into SMS-DELIVER bytes that a received-SMS intent can carry.
 * awaitUntil pumps the main looper until a condition holds, so the tests can wait for the app's
 * coroutines.
 */
package app.sms

import android.app.Application
import android.os.Looper
import app.operators.OperatorModel
import com.cysarel.renlavio.data.local.AppDatabase
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import dagger.hilt.internal.GeneratedComponent
import kotlinx.serialization.json.Json
import org.robolectric.Shadows.shadowOf

/** The app's singleton component as the SMS receiver reaches it: one database, one processor. */
class SmsTestApp : Application(), GeneratedComponent, SmsReceiver.SmsReceiverEntryPoint {
    /**
     * Built on first use and then shared, so the receiver, the handlers and the tests all read and
     * write the same database.
     */
    val db: AppDatabase by lazy { AppDatabase.build(this) }

    /**
     * A new processor is built on each call, always over the same database.
     */
    override fun smsTransactionProcessor() = SmsTransactionProcessor(
        this, db.operatorDao(), db.ussdPendingDao(), db.bonusPendingDao(), db.transactionDao(),
        db.pendingOpDao(), db.smsLogDao(), db.operatorBalanceSnapshotDao(), Json,
    )

    /**
     * Built the same way as the processor, so a dial view model and the SMS pipeline share pending
     * USSD rows.
     */
    fun ussdSyncHandler() = UssdSyncHandler(
        db.operatorDao(), db.ussdPendingDao(), db.transactionDao(), db.pendingOpDao(), db.operatorBalanceSnapshotDao(), Json,
    )
}

/**
 * Uses OperatorModel.MapSerializer, so the fixture's JSON has the same shape the app decodes.
 */
private fun map(vararg pairs: Pair<String, String>) = Json.encodeToString(OperatorModel.MapSerializer, mapOf(*pairs))

/** MVola as an operator pack gives it: sender "MVola", a 10-minute window, templates and SMS patterns. */
val mvola = OperatorEntity(
    operatorId = "mvola", name = "MVola", senderFragmentsCsv = "MVola", windowMinutes = 10, ussdPrefix = "#111#",
    balanceUssd = null, balancePattern = "solde MVola est de (?<montant>\\d[\\d ]*) Ar",
    ussdTemplatesJson = map("DEPOT" to "#111*1*2*{num}*{montant}#", "RETRAIT" to "#111*2#"),
    patternsJson = map(
        "DEPOT" to "Depot de (?<montant>\\d[\\d ]*) Ar vers (?<numero>\\d+)\\. Frais: (?<frais>\\d[\\d ]*) Ar\\. Solde: (?<solde>\\d[\\d ]*) Ar\\. Ref: (?<reference>\\w+)",
        "RETRAIT" to "Retrait de (?<montant>\\d[\\d ]*) Ar par (?<numero>\\d+)\\. Solde: (?<solde>\\d[\\d ]*) Ar\\. Ref: (?<reference>\\w+)",
    ),
    patternsBonusJson = map("DEPOT" to "Commission de (?<commission>\\d+) Ar Ref: (?<reference>\\w+)"),
    updatedAt = 1,
)

/** A GSM SMS-DELIVER PDU (7-bit alphabet; ASCII letters, digits and punctuation) from an alphanumeric [sender], sent now. */
fun deliverPdu(sender: String, body: String): ByteArray {
    // The sender is packed in the same 7-bit form as the body.
    val address = pack7(sender)
    // The address length counts semi-octets of the packed sender: (length × 7 + 3) / 4, which
    // rounds length × 7 / 4 up; "MVola" gives (35 + 3) / 4 = 9.
    val header = byteArrayOf(0x00, 0x04, ((sender.length * 7 + 3) / 4).toByte(), 0xD0.toByte())
    val t = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)
    // Each time field is written as two decimal digits in swapped order: minute 47 becomes (7 shl
    // 4) or 4 = 0x74. The year keeps only its last two digits.
    val sentAt = listOf(t.year % 100, t.monthValue, t.dayOfMonth, t.hour, t.minute, t.second, 0).map { (it % 10 shl 4 or it / 10).toByte() }
    // The length byte counts characters, not bytes, because every character takes 7 bits.
    val tail = byteArrayOf(0x00, 0x00) + sentAt + body.length.toByte()
    return header + address + tail + pack7(body)
}

private fun pack7(text: String): ByteArray {
    // Room for length × 7 bits rounded up to whole bytes: 5 characters need 35 bits, so (35 + 7) /
    // 8 = 5 bytes.
    val out = ByteArray((text.length * 7 + 7) / 8)
    text.forEachIndexed { i, c ->
        for (b in 0 until 7) if (c.code shr b and 1 == 1) {
            val bit = i * 7 + b
            // Bit i × 7 + b lands in byte bit / 8 at position bit % 8. For example, bit 0 of the
            // second character is bit 7, the top bit of byte 0.
            out[bit / 8] = (out[bit / 8].toInt() or (1 shl bit % 8)).toByte()
        }
    }
    return out
}

/** Runs the main looper until [done] holds (the app's coroutines post their steps there). */
fun awaitUntil(done: () -> Boolean) {
    // A fixed 5-second limit; the check throws IllegalStateException "timed out" once it is
    // passed.
    val end = System.currentTimeMillis() + 5_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Idling the looper runs the steps the app has posted; the short sleep lets work on other
        // threads progress between polls.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
