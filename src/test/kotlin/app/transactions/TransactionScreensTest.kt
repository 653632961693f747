/*
 * Starts MainActivity under Robolectric on a device already past onboarding and both tours, with
 * three transactions in its database. It then follows the operations tab from the list to the CSV
 * export, the detail and the shared receipt. The data rule (order 0) runs before the compose rule
 * (order 1), so the rows and flags exist before the activity launches. The test completes the
 * export by answering the document picker itself: the started request gets a content URI, and the
 * shadow content resolver maps that URI's output stream to an in-memory buffer.
 */
package app.transactions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import app.sms.awaitUntil
import androidx.compose.ui.test.performClick
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import com.cysarel.renlavio.ui.MainActivity
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import model.OperationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // Robolectric's text is taller than a phone's: room for the detail's buttons
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
class TransactionScreensTest {
    /**
     * A getter rather than a stored field, so the Robolectric application is fetched each time it
     * is used.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RenlavioApp

    /** An onboarded device with three transactions, as the app starts on it. */
    @get:Rule(order = 0)
    val data = object : ExternalResource() {
        override fun before() {
            // commit() writes synchronously, so the flags are stored before the activity reads
            // them.
            app.component.prefs().prefs.edit().putBoolean("onboarding_done", true)
                .putBoolean("welcome_tutorial_seen", true).putBoolean("home_tour_seen", true).commit()
            val dao = app.component.database().transactionDao()
            runBlocking {
                // The rows are inserted out of time order: R1 at 1000, R3 at 3000 and R2 at 2000.
                // Newest first is therefore R3, R2, R1, which differs from the insertion order.
                listOf(tx(OperationType.DEPOT, 10_000, 1_000, "R1"), tx(OperationType.RETRAIT, 20_000, 3_000, "R3"), tx(OperationType.DEPOT, 30_000, 2_000, "R2"))
                    .forEach { dao.insert(it) }
            }
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Every row shares the client number, fees 150, commission 40 and balance 90000; only the
     * type, amount, time and reference vary, so the amount and the reference identify a row on
     * screen.
     */
    private fun tx(type: OperationType, montant: Int, at: Long, ref: String) = TransactionEntity(
        operatorId = "mvola", operatorName = "MVola", type = type, numeroClient = "0341234567", montantSaisi = montant,
        montant = montant, frais = 150, commission = 40, solde = 90_000, reference = ref, smsBodyRaw = null, smsSender = "MVola",
        forfaitLabel = null, createdAt = at, updatedAt = at,
    )

    @Test
    fun theOperationsTabListsThreeTransactionsNewestFirstExportsThemAsCsvRowsAndATapOpensTheDetail() {
        rule.onNodeWithContentDescription("Opérations").performClick()
        // The count header appears once all three rows have loaded; the wait allows up to 5 s.
        rule.waitUntilExactlyOneExists(hasText("3 transactions enregistrées"), 5_000)
        // The amounts are listed in their expected order: 20000 (time 3000), 30000 (time 2000),
        // 10000 (time 1000). Their top edges must already be ascending, which puts the newest at
        // the top.
        val tops = listOf("20000 MGA", "30000 MGA", "10000 MGA").map { rule.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)

        rule.onNodeWithText("Exporter en CSV").performClick()
        val activity = shadowOf(rule.activity)
        // Pressing export must start a create-document request for a result, which the test then
        // answers in the picker's place.
        val request = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        // the document the user created with the picker
        val document = Uri.parse("content://documents/transactions.csv")
        val written = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(document, written)
        // RESULT_OK with the URI in the data intent hands the chosen document back to the
        // activity, which writes the CSV into the registered buffer.
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(document))
        rule.waitForIdle()
        // The last element is dropped because lines() yields an empty string after the final
        // newline.
        val rows = written.toString(Charsets.UTF_8.name()).lines().dropLast(1)
        assertTrue(rows[0].startsWith("id,operatorId,operatorName,type"))
        // Column 9 holds the reference, and the data rows come newest first: R3, R2, R1.
        assertEquals(listOf("R3", "R2", "R1"), rows.drop(1).map { it.split(',')[9] })

        rule.onNodeWithText("30000 MGA").performClick()
        rule.onNodeWithText("Détail opération").assertExists()
        // The detail's fields arrive after its title, so the test waits for the Référence label
        // before checking the values.
        awaitUntil { rule.onAllNodesWithText("Référence").fetchSemanticsNodes().isNotEmpty() }
        for (text in listOf("30000 MGA", "150 MGA", "40 MGA", "R2", "0341234567")) rule.onNodeWithText(text).assertExists()

        // the receipt shared from the detail
        activity.clearNextStartedActivities()
        rule.onNodeWithText("Partager le re\u00e7u").performClick()
        // Clearing the started activities beforehand makes the chooser the next one; the share
        // intent whose text lines are checked sits in its EXTRA_INTENT.
        val shared = activity.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.lines().containsAll(listOf("Montant : 30000 MGA", "Frais : 150 MGA", "R\u00e9f : R2")))
    }
}
