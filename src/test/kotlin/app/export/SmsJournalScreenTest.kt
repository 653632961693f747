/*
 * Checks the SMS journal route of the app and its CSV export. receive() delivers an SMS through
 * the platform's SMS_RECEIVED broadcast and waits until the pipeline has added a non-INFO row to
 * sms_log. This keeps each SMS fully processed before the next one is sent. After three SMS, one
 * of them arriving while an mvola deposit is pending, the test renders the journal and checks the
 * newest-first order. It then answers the export's document request with a captured output stream
 * and parses the CSV that was written.
 */
package app.export

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.destinations.NavHostGraph
import app.sms.deliverPdu
import app.sms.mvola
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity
import model.OperationType
import com.cysarel.renlavio.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/** The SMS journal route of the app: what the SMS pipeline wrote, newest first, and its CSV export. */
@RunWith(RobolectricTestRunner::class)
class SmsJournalScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = rule.activity.application as RenlavioApp

    private fun receive(sender: String, body: String) {
        // Counts the non-INFO log rows before the broadcast, so that the wait below can detect the
        // row this SMS adds.
        val count = app.component.database().query("SELECT COUNT(*) FROM sms_log WHERE level != 'INFO'", null).use { it.moveToFirst(); it.getInt(0) }
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            .putExtra("pdus", arrayOf<Any>(deliverPdu(sender, body))).putExtra("format", "3gpp"))
        rule.waitUntil(5_000) {
            app.component.database().query("SELECT COUNT(*) FROM sms_log WHERE level != 'INFO'", null).use { it.moveToFirst(); it.getInt(0) } > count
        }
    }

    @Test
    fun threeProcessedSmsListNewestFirstAndExportAsCsvRows() {
        // The mvola operator must exist before the SMS arrive, so the balance SMS can be matched
        // to it.
        runBlocking { app.component.database().operatorDao().upsertAll(listOf(mvola)) }
        receive("MVola", "Votre solde MVola est de 250 000 Ar.")
        runBlocking {
            val now = System.currentTimeMillis()
            // A deposit pending for mvola, valid for ten minutes (600 000 ms), is in place when
            // the Airtel deposit SMS arrives.
            app.component.database().ussdPendingDao().insert(UssdPendingEntity(
                operatorId = "mvola", type = OperationType.DEPOT, numeroClient = "0341234567", montantSaisi = "10 000",
                forfaitLabel = null, ussdCode = "#111*1*2*0341234567*10000#", simSlot = 0, startedAt = now, expiresAt = now + 600_000,
            ))
        }
        receive("Airtel", "Depot de 10 000 Ar vers 0341234567, Ref: ZZ99")
        receive("MVola", "Votre solde MVola est de 240 000 Ar.")
        // Renders the app's graph starting directly at the journal route.
        rule.activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "smslog") { NavHostGraph(nav)(this) }
        }
        rule.onNodeWithText("Journal SMS").assertExists()
        // the journal is read from the database after the screen shows
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Solde MVola capté : 240000 Ar.")).fetchSemanticsNodes().isNotEmpty() }
        val first = rule.onNodeWithText("Solde MVola capté : 250000 Ar.").fetchSemanticsNode().positionInRoot.y
        val last = rule.onNodeWithText("Solde MVola capté : 240000 Ar.").fetchSemanticsNode().positionInRoot.y
        assertTrue(last < first)
        rule.onNodeWithText("WARN", useUnmergedTree = true).assertExists()
        rule.onNodeWithText("Exporter en CSV", useUnmergedTree = true).performClick()
        // No file is created. The content resolver's shadow captures whatever the export writes to
        // this URI.
        val document = Uri.parse("content://documents/journal_sms.csv")
        val written = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(document, written)
        val activity = shadowOf(rule.activity)
        // Answers the export's document request with RESULT_OK and the URI, as the system document
        // picker would.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(document))
        rule.waitForIdle()
        val lines = written.toString(Charsets.UTF_8.name()).lines()
        assertEquals("id,ts,level,message,sender,body", lines.first())
        // each SMS is journaled when received, then with its outcome: five rows, newest first
        val rows = lines.drop(1).filter { it.isNotEmpty() }
        // The rows come out with ids 5 down to 1. Their levels, in that order, are OK, INFO, WARN,
        // INFO, OK.
        assertEquals(listOf(5L, 4L, 3L, 2L, 1L), rows.map { it.substringBefore(',').toLong() })
        assertEquals(listOf("OK", "INFO", "WARN", "INFO", "OK"), rows.map { it.split(',')[2] })
        // The third row, id 3 and level WARN, keeps the Airtel sender. Its body is quoted because
        // it contains a comma, as CSV requires.
        assertTrue(rows[2].endsWith(",Airtel,\"Depot de 10 000 Ar vers 0341234567, Ref: ZZ99\""))
    }
}
