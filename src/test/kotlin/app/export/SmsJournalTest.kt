package app.export

import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.sms.SmsTestApp
import app.sms.awaitUntil
import app.sms.deliverPdu
import app.sms.mvola
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity
import kotlinx.coroutines.runBlocking
import model.OperationType
import model.SmsLogLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** The SMS journal: what the SMS pipeline wrote, newest first, and its CSV export. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SmsTestApp::class)
class SmsJournalTest {
    private val app: SmsTestApp = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = app.db.close()

    private fun receive(sender: String, body: String) {
        val before = app.db.query("SELECT COUNT(*) FROM sms_log WHERE level != 'INFO'", null).use { it.moveToFirst(); it.getInt(0) }
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            .putExtra("pdus", arrayOf<Any>(deliverPdu(sender, body))).putExtra("format", "3gpp"))
        awaitUntil { app.db.query("SELECT COUNT(*) FROM sms_log WHERE level != 'INFO'", null).use { it.moveToFirst(); it.getInt(0) } > before }
    }

    @Test
    fun processedSmsListNewestFirstAndExportAsCsvRows() {
        runBlocking { app.db.operatorDao().upsertAll(listOf(mvola)) }
        receive("MVola", "Votre solde MVola est de 250 000 Ar.")
        // an SMS while a deposit waits, from a sender that is not the operator's
        runBlocking {
            val now = System.currentTimeMillis()
            app.db.ussdPendingDao().insert(UssdPendingEntity(
                operatorId = "mvola", type = OperationType.DEPOT, numeroClient = "0341234567", montantSaisi = "10 000",
                forfaitLabel = null, ussdCode = "#111*1*2*0341234567*10000#", simSlot = 0, startedAt = now, expiresAt = now + 600_000,
            ))
        }
        receive("Airtel", "Depot de 10 000 Ar vers 0341234567, Ref: ZZ99")
        receive("MVola", "Votre solde MVola est de 240 000 Ar.")

        val vm = SmsLogViewModel(app.db.smsLogDao())
        awaitUntil { vm.logs.value.count { it.level != SmsLogLevel.INFO } == 3 }
        val logs = vm.logs.value
        assertEquals(logs.sortedByDescending { it.id }, logs)
        assertEquals(listOf(SmsLogLevel.OK, SmsLogLevel.WARN, SmsLogLevel.OK), logs.filter { it.level != SmsLogLevel.INFO }.map { it.level }.reversed())

        // the document the user created with the picker
        val document = Uri.parse("content://documents/journal.csv")
        val written = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(document, written)
        CsvExporter(app, mutableStateOf<List<Any>>(logs), 0).invoke(document)
        val lines = written.toString(Charsets.UTF_8.name()).lines().dropLast(1)
        assertEquals("id,ts,level,message,sender,body", lines.first())
        assertEquals(logs.map { "${it.id},${dateFormat.format(java.util.Date(it.timestamp))},${it.level}" }, lines.drop(1).map { it.split(",").take(3).joinToString(",") })
        // the body with a comma is quoted
        assertEquals(true, lines.any { it.endsWith(",Airtel,\"Depot de 10 000 Ar vers 0341234567, Ref: ZZ99\"") })
    }
}
