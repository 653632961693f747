package app.forfait.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.sms.awaitUntil
import app.sms.mvola
import com.cysarel.renlavio.RenlavioApp
import kotlinx.coroutines.runBlocking
import model.PendingOpType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdjustmentScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val app get() = RuntimeEnvironment.getApplication() as RenlavioApp

    @Test
    fun anAdjustmentOfPlus5000RaisesTheShownBalanceBy5000AndIsQueuedForTheServer() {
        val db = app.component.database()
        runBlocking { db.operatorDao().upsertAll(listOf(mvola)) }
        val vm = OperatorViewModel(app.component.operatorSyncProvider.get(), db.operatorDao(), db.pendingOpDao())
        rule.setContent { AdjustmentScreen("mvola", {}, vm) }
        rule.onNodeWithText("Solde courant : 0 MGA").assertExists()

        rule.onNodeWithText("Montant (MGA)").performTextInput("5 000")
        rule.onNodeWithText("Raison").performTextInput("Dépôt caisse")
        rule.onNodeWithText("Appliquer").performClick()
        awaitUntil { vm.uiState.value.balance == 5_000L }
        rule.onNodeWithText("Solde courant : 5000 MGA").assertExists()
        rule.onNodeWithText("5000 MGA · Dépôt caisse", substring = true).assertExists()
        val queued = runBlocking { db.pendingOpDao().getPending() }.single()
        assertEquals(PendingOpType.ADJUST_BALANCE, queued.type)
        assertEquals("""{"operatorId":"mvola","amount":5000,"reason":"Dépôt caisse"}""", queued.payloadJson)
    }
}
