/*
 * Drives the adjustment screen under Robolectric against a StandInServer. It points the app's
 * endpoint preference at that server, seeds the MVola operator and registers the device, then
 * composes AdjustmentScreen with the Hilt-provided OperatorViewModel captured into a local. Typing
 * an amount and a reason and pressing apply must raise both the view model's balance and the
 * displayed text. The server must then hold exactly one balance adjustment. The preference is
 * written before registration so that later network calls go to this test's server.
 */
package app.forfait.ui

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.hilt.navigation.compose.hiltViewModel
import app.prefs.AppPreferences
import app.sms.awaitUntil
import app.sms.mvola
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.data.remote.GraphQlDtos.AdjustBalanceInput
import com.cysarel.renlavio.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AdjustmentScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so every use reads the running application rather than one captured when the test
     * object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RenlavioApp
    private val server = StandInServer().start()

    @After fun stop() = server.close()

    @Test
    fun anAdjustmentOfPlus5000RaisesTheShownBalanceBy5000AndReachesTheServerAtOnce() {
        val db = app.component.database()
        // commit() writes synchronously, so the endpoint is already stored when the device
        // registers on the next line.
        app.component.prefs().prefs.edit().putString(AppPreferences.KEY_ENDPOINT, server.endpointUrl).commit()
        // Both calls suspend, hence runBlocking; the operator row must exist before the screen
        // loads "mvola".
        runBlocking { db.operatorDao().upsertAll(listOf(mvola)); app.deviceRegistrar.register() }
        // the screen's view model as the app hands it over
        lateinit var vm: OperatorViewModel
        // The also block keeps the same view model instance the screen uses, so the test can poll
        // its state instead of only the UI.
        rule.activity.setContent { AdjustmentScreen("mvola", {}, hiltViewModel<OperatorViewModel>().also { vm = it }) }
        rule.onNodeWithText("Solde courant : 0 MGA").assertExists()

        // The amount is typed with a space, "5 000"; the shown balance of 5000 below means the
        // screen reads it as 5000.
        rule.onNodeWithText("Montant (MGA)").performTextInput("5 000")
        rule.onNodeWithText("Raison").performTextInput("Dépôt caisse")
        rule.onNodeWithText("Appliquer").performClick()
        // awaitUntil pumps the main looper until the view model reports 5000, so the text checks
        // that follow see the recomposed screen.
        awaitUntil { vm.uiState.value.balance == 5_000L }
        rule.onNodeWithText("Solde courant : 5000 MGA").assertExists()
        rule.onNodeWithText("5000 MGA · Dépôt caisse", substring = true).assertExists()
        // its ADJUST_BALANCE op asks for a sync pass, with no other operation queued
        awaitUntil { server.adjustments.isNotEmpty() }
        // Exactly one adjustment reached the server: operator "mvola", amount 5000 and the typed
        // reason, with no duplicate.
        assertEquals(listOf(AdjustBalanceInput("mvola", 5000, "Dépôt caisse")), server.adjustments)
    }
}
