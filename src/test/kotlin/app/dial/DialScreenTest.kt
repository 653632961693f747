/*
 * Exercises the dial screen inside the app's navigation graph with the bundled operators. The
 * preset route preselects the mvola operator and a deposit. Typing the client number fills the
 * template, and typing the amount fills the placeholder, shows the fee and enables dialling.
 * Confirming starts an ACTION_CALL and leaves a pending USSD row. The order matters: the operator
 * row must exist and a fee row must be added before the screen is composed, so that the preview
 * and the fee line can appear.
 */
package app.dial

import android.Manifest
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.destinations.DialDestination
import app.destinations.NavHostGraph
import app.sms.awaitUntil
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.data.local.entity.FeeConfigEntity
import com.cysarel.renlavio.ui.MainActivity
import kotlinx.coroutines.runBlocking
import model.OperationType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dial screen on the app's routes, with the bundled operators. */
@RunWith(RobolectricTestRunner::class)
class DialScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = rule.activity.application as RenlavioApp

    @Test
    fun thePresetRouteDialsATypedDepositThroughTheTelephonyServiceAndLeavesItsPendingRow() {
        val db = app.component.database()
        // The bundled operators are written to the database after startup, so the test waits for
        // the mvola row before using it.
        awaitUntil { runBlocking { db.operatorDao().getOperator("mvola") } != null }
        // Adds a deposit fee row for mvola so that the dial screen can show the expected fee for a
        // 10 000 deposit.
        runBlocking { db.feeConfigDao().upsertAll(listOf(FeeConfigEntity(0, "mvola", OperationType.DEPOT, 1_000, 100_000, 200, 50, 0, 50, 1))) }
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        lateinit var nav: NavHostController
        // The activity's content is replaced by the app's graph, starting at the dial destination,
        // so that the test holds the controller.
        rule.activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = DialDestination.route) { NavHostGraph(nav)(this) }
        }
        rule.waitForIdle()
        // Navigating with query arguments opens the preset dial screen with the operator and the
        // operation type already chosen.
        rule.runOnUiThread { nav.navigate("dial-preset?opId=mvola&type=DEPOT") }
        rule.onNode(hasSetTextAction() and hasText("Numéro client")).performTextInput("0341234567")
        // With only the number typed, the preview still shows the {montant} placeholder, so
        // dialling stays disabled.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("#111*1*3*0341234567*{montant}#")).fetchSemanticsNodes().isNotEmpty() }
        // no amount yet
        rule.onNodeWithText("Composer le code USSD").assertIsNotEnabled()

        rule.onNode(hasSetTextAction() and hasText("Montant (MGA)")).performTextInput("10000")
        // Once the amount is typed, the placeholder is replaced by 10000.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("#111*1*3*0341234567*10000#")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Frais prévus : 250 MGA", substring = true).assertExists()
        rule.onNodeWithText("Composer le code USSD").assertIsEnabled().performScrollTo().performClick()
        // The first click opens a confirmation, and only this second click dials.
        rule.onNodeWithText("Confirmer et composer").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("USSD envoyé. En attente du SMS.")).fetchSemanticsNodes().isNotEmpty() }

        val call = shadowOf(app).nextStartedActivity
        // In the tel: URI '#' becomes %23, while '*' and the digits are kept as they are.
        assertEquals(Intent.ACTION_CALL to "tel:%23111*1*3*0341234567*10000%23", call.action to call.dataString)
        // Reads the pending USSD rows still active at the current time. The dialled deposit must
        // be the only one.
        val pending = runBlocking { db.ussdPendingDao().getActive(System.currentTimeMillis()) }
        assertEquals(listOf("#111*1*3*0341234567*10000#" to OperationType.DEPOT), pending.map { it.ussdCode to it.type })
    }
}
