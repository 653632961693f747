/*
 * Checks that events the server pushes over the push connection reach the app, and how releases
 * are classified. A link request arrives on LinkEventBus, and a published release reaches
 * UpdateChecker. Each test registers the device first so the server knows its code. The first test
 * runs PushClient's background task in the client's own scope and cancels it in finally. The
 * second calls check() directly to show when a release is offered as SOFT, held back after
 * dismissal, or forced as HARD.
 */
package com.cysarel.renlavio.push

import androidx.test.core.app.ApplicationProvider
import app.device.DeviceRegistrar
import app.links.LinkEventBus
import app.operators.OperatorPackImporter
import app.prefs.AppPreferences
import app.renlavio.ui2.UrlOpener
import app.renlavio.update.UpdateType
import app.sync.OperatorSync
import com.cysarel.renlavio.data.DatabaseTest
import com.cysarel.renlavio.data.remote.GraphQlDtos.AppReleaseWire
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import links.HelpLink
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import tasks.BackgroundTask
import update.UpdateChecker

/** What the stand-in server pushes reaches the app's link bus and update check; releases are offered by kind. */
class PushClientTest : DatabaseTest() {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val server = StandInServer().start()
    private val prefs = AppPreferences(context).also { it.prefs.edit().putString(AppPreferences.KEY_ENDPOINT, server.endpointUrl).apply() }
    private val client = RenlavioGraphQlClient(prefs, OkHttpClient(), Json)
    private val updateChecker = UpdateChecker(context, client)

    @After fun stop() = server.close()

    /**
     * Only versionCode, minVersionCode and mandatory vary; the version name is "1." followed by
     * the code.
     */
    private fun release(versionCode: Int, minVersionCode: Int, mandatory: Boolean) =
        AppReleaseWire("r$versionCode", "1.$versionCode", versionCode, minVersionCode, "https://example.invalid/app.apk", "Corrections", mandatory, "2024-05-02")

    @Test fun pushedFramesReachTheLinkBusAndTheUpdateChecker() = runBlocking {
        // Registration stores the device's code under "renlavio_code", which is what the server
        // uses to address pushes.
        DeviceRegistrar(client, prefs).register()
        val code = prefs.prefs.getString("renlavio_code", null)!!
        val bus = LinkEventBus()
        val sync = OperatorSync(db.transactionDao(), db.operatorDao(), db.feeConfigDao(), db.pendingOpDao(),
            OperatorPackImporter(context, db.operatorDao(), prefs, Json), client, prefs, Json)
        // OperatorSync is built over the test database's DAOs, so anything pushed that triggers a
        // sync works on real tables.
        val pushClient = PushClient(OkHttpClient(), prefs, bus, Json, sync, updateChecker)
        // started is set before the task is launched and cleared in finally, before the scope is
        // cancelled.
        pushClient.started = true
        @Suppress("UNCHECKED_CAST")
        pushClient.scope.launch(block = BackgroundTask(pushClient, null, 3) as suspend CoroutineScope.() -> Unit)
        try {
            // Collection starts before the link request is made, so the event cannot be emitted
            // before anyone listens.
            val received = async { withTimeout(10_000) { bus.events.first() } }
            // Pings are pushed every 50 ms until push returns a nonzero count, so the link request
            // below is only sent once the client is connected.
            withTimeout(10_000) { while (server.push(code, kotlinx.serialization.json.JsonObject(mapOf("kind" to kotlinx.serialization.json.JsonPrimitive("ping")))) == 0) kotlinx.coroutines.delay(50) }
            val request = server.requestLink(code, "gerant@example.invalid")
            // The event carries the request's id and the requester's address, both as the server
            // issued them.
            assertEquals(request.id to "gerant@example.invalid", received.await().let { it.id to it.requesterEmail })

            server.publishRelease(release(versionCode = 5, minVersionCode = 0, mandatory = true))
            // A mandatory release published by the server reaches the checker through the push
            // connection and is offered as HARD.
            assertEquals(UpdateType.HARD, withTimeout(10_000) { updateChecker.updates.filterNotNull().first() }.type)
        } finally {
            pushClient.started = false
            // Cancelling the scope stops the background task, which would otherwise keep running
            // after the test.
            pushClient.scope.cancel()
        }
    }

    @Test fun aNewerReleaseIsSoftUntilDismissedAndAMandatoryOneIsHard() = runBlocking {
        DeviceRegistrar(client, prefs).register()
        // With no release published, check() leaves updates at null.
        updateChecker.check()
        assertEquals(null, updateChecker.updates.value)

        server.publishRelease(release(versionCode = 5, minVersionCode = 0, mandatory = false))
        updateChecker.check()
        // A newer release that is not mandatory and requires no minimum version is offered as SOFT
        // with its version name.
        assertEquals(UpdateType.SOFT to "1.5", updateChecker.updates.value!!.let { it.type to it.version })

        updateChecker.dismissed = true
        // The value is cleared first, so a null after check() shows that check offered nothing.
        updateChecker.updates.value = null
        updateChecker.check()
        assertEquals(null, updateChecker.updates.value)

        // A minVersionCode above the installed build (version code 5 was still newer than it)
        // makes the release HARD even though it is not mandatory and the user had dismissed
        // updates.
        server.publishRelease(release(versionCode = 6, minVersionCode = 6, mandatory = false))
        updateChecker.check()
        assertEquals(UpdateType.HARD, updateChecker.updates.value!!.type)

        // "Mettre à jour" on a device where no app opens the address: nothing happens
        shadowOf(context).checkActivities(true)
        UrlOpener(HelpLink(updateChecker.updates.value!!.description), context, 0)()
    }
}
