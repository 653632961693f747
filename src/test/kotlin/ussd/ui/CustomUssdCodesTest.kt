/*
 * Follows a custom USSD code through ForfaitCallbacks from saving to deleting. It is saved and
 * listed under its operator, sent to the server, dialled with its amount filled in, and then
 * deleted. The callbacks share the SmsTestApp database and the registered client with the test,
 * and their state updates asynchronously, so each step waits on uiState or on the server before
 * asserting.
 */
package ussd.ui

import android.Manifest
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.cache.FeedbackSuccess
import app.prefs.AppPreferences
import app.sms.SmsTestApp
import app.sms.awaitUntil
import app.sms.mvola
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = SmsTestApp::class)
class CustomUssdCodesTest {
    private val app: SmsTestApp = ApplicationProvider.getApplicationContext()
    private val server = StandInServer().start()
    private val prefs = AppPreferences(app).also { it.prefs.edit().putString(AppPreferences.KEY_ENDPOINT, server.endpointUrl).apply() }
    private val client = RenlavioGraphQlClient(prefs, OkHttpClient(), Json)

    @After
    fun tearDown() {
        server.close()
        app.db.close()
    }

    @Test
    fun aSavedCodeIsListedUnderItsOperatorSentToTheServerDialledFilledAndDeleted() = runBlocking {
        // The operator row must exist for its codes to be grouped under it in uiState.
        app.db.operatorDao().upsertAll(listOf(mvola))
        // Registration stores the device token so the save below can be sent to the server.
        prefs.prefs.edit().putString("device_jwt", (client.registerDevice("device-1") as FeedbackSuccess).value.deviceJwt).apply()
        val vm = ForfaitCallbacks(app.db.operatorDao(), client, app.ussdSyncHandler(), prefs)
        // The code's template holds a {montant} placeholder and its price is 2_000.
        val code = ForfaitEntity("f1", "mvola", "Pass 1Go", 2_000, "#111*5*{montant}#", true, 1, "Achat forfait")

        vm.save(code)
        // Both conditions are awaited: the local list updates before the upload reaches the
        // server, or after it.
        awaitUntil { vm.uiState.value.forfaitsByOperator["mvola"] == listOf(code) && server.customUssds.isNotEmpty() }
        assertEquals(listOf("mvola" to "#111*5*{montant}#"), server.customUssds.map { it.operatorId to it.ussdValue })

        // The permission is granted so the dial can be started as a direct call.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val status = mutableStateOf<String?>(null)
        // {montant} is replaced by the price, so "#111*5*{montant}#" becomes "#111*5*2000#".
        vm.runForfait(app, code, status)
        awaitUntil { status.value != null }
        assertEquals("Code envoyé : #111*5*2000#", status.value)
        val call = shadowOf(app).nextStartedActivity
        // Each # is percent-encoded as %23 in the tel: URI, because an unencoded # would start the
        // URI's fragment.
        assertEquals(Intent.ACTION_CALL to "tel:%23111*5*2000%23", call.action to call.dataString)

        vm.deleteForfait(code)
        awaitUntil { vm.uiState.value.forfaitsByOperator.isEmpty() }
        // Deleting the only code empties the grouping, but the operator itself is still listed.
        assertEquals(listOf("mvola"), vm.uiState.value.operators.map { it.operatorId })
    }
}
