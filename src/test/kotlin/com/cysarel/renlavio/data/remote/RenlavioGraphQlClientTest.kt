/*
 * Drives RenlavioGraphQlClient as the app builds it, against a StandInServer. Client and server
 * share AppPreferences: the endpoint key names the server, and register() stores the device JWT
 * that the client sends with later calls. The tests check how answers and failures reach the
 * caller as FeedbackSuccess, SessionExpiredError or TransientError, and how cached reads behave.
 */
package com.cysarel.renlavio.data.remote

import app.cache.FeedbackSuccess
import app.cache.SessionExpiredError
import app.cache.TransientError
import app.prefs.AppPreferences
import com.cysarel.renlavio.data.remote.GraphQlDtos.OperatorWire
import com.cysarel.renlavio.data.remote.GraphQlDtos.RecordTxInput
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServer

/** The client as the app calls it, against the stand-in server that the endpoint setting points at. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RenlavioGraphQlClientTest {
    private val server = StandInServer().start()
    /**
     * The endpoint is written before the client is constructed, so the client only ever talks to
     * this server.
     */
    private val prefs = AppPreferences(RuntimeEnvironment.getApplication()).also {
        it.prefs.edit().putString(AppPreferences.KEY_ENDPOINT, server.endpointUrl).apply()
    }
    private val client = RenlavioGraphQlClient(prefs, OkHttpClient(), Json)

    @After fun stop() = server.close()

    /**
     * The cast fails the test if registration does not succeed, and the token is stored under the
     * key the client reads it from.
     */
    private suspend fun register() {
        val device = (client.registerDevice("device-1") as FeedbackSuccess).value
        prefs.prefs.edit().putString("device_jwt", device.deviceJwt).apply()
    }

    @Test fun catalogueReadsComeFromTheServerThenFromTheCache() = runBlocking {
        register()
        server.operators = listOf(OperatorWire("mvola", "MVola", senderFragments = listOf("MVola"), ussdTemplates = mapOf("DEPOT" to "*111#")))
        assertEquals(server.operators, (client.getOperatorsCatalog() as FeedbackSuccess).items)

        val offer = ForfaitWire("f1", "mvola", "Pack 1 Go", 5000, "*111*1#")
        server.forfaits = listOf(offer)
        // With true, a second call still returns the first answer after the server's list is
        // emptied. With false, the call returns the server's current empty list.
        assertEquals(listOf(offer), (client.getForfaits(true) as FeedbackSuccess).items)
        server.forfaits = emptyList()
        assertEquals(listOf(offer), (client.getForfaits(true) as FeedbackSuccess).items)
        assertEquals(emptyList<ForfaitWire>(), (client.getForfaits(false) as FeedbackSuccess).items)
    }

    @Test fun aMutationCarriesItsInput() = runBlocking {
        register()
        val tx = RecordTxInput("mvola", "DEPOT", 20_000, frais = 0, reference = "REF1", createdAt = 1_700_000_000_000)
        val recorded = (client.recordTransaction(tx) as FeedbackSuccess).value
        // The server keeps each recorded input paired with the id it returned, so the comparison
        // shows the input arrived unchanged.
        assertEquals(listOf(recorded.id to tx), server.transactions)
    }

    @Test fun anExpiredSessionIsSessionExpiredError() = runBlocking {
        // With no token at all, nothing is sent.
        assertTrue(client.getDeviceFeedbacks() is SessionExpiredError)
        // Once a token is stored, the same call succeeds.
        register()
        assertTrue(client.getDeviceFeedbacks() is FeedbackSuccess)
        server.expireTokens()
        // A token the server has expired comes back as a 401, which maps to SessionExpiredError
        // carrying the status text.
        assertEquals(SessionExpiredError("HTTP 401"), client.getDeviceFeedbacks())
    }

    @Test fun aServerErrorIsTransientError() = runBlocking {
        register()
        // A 503 from the server maps to TransientError, not to a session error.
        server.outage = 503
        assertEquals(TransientError("HTTP 503"), client.getFeeConfigs(true))
    }
}
