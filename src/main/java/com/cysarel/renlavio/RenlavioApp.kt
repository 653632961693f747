/*
 * Application class that owns the app-wide dependency component and the single start-up coroutine.
 * The component is built lazily by Hilt's ApplicationComponentManager on the first call to
 * component or generatedComponent, and every getter below reaches its providers through it.
 * onCreate builds the component, then launches one coroutine in appScope that first runs the
 * start-up work and afterwards serves the sync requests that requestSync posts, one pass at a
 * time.
 */
package com.cysarel.renlavio

import android.app.Application
import app.balance.ActionContinuation
import app.device.DeviceRegistrar
import app.di.ApplicationComponent
import app.sync.OperatorSync
import com.cysarel.renlavio.push.PushClient
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import update.UpdateChecker

/** The application class the manifest names. It creates the app's singleton component once, which Hilt reaches through it. */
class RenlavioApp : Application(), GeneratedComponentManagerHolder {
    /**
     * The lambda runs on the first generatedComponent call; later calls get the same
     * ApplicationComponent back from the manager.
     */
    private val componentManager = ApplicationComponentManager { ApplicationComponent(this) }

    /** The singleton component. */
    val component: ApplicationComponent get() = componentManager.generatedComponent() as ApplicationComponent

    /** Lives as long as the app: the start-up work runs in it, from the main thread once onCreate has returned. */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // The singletons the start-up work (app/balance/ActionContinuation case 15) reads.
    val deviceRegistrar: DeviceRegistrar get() = component.deviceRegistrarProvider.get()
    val pushClient: PushClient get() = component.pushClientProvider.get()
    val updateChecker: UpdateChecker get() = component.updateCheckerProvider.get()
    fun syncRepository(): OperatorSync = component.operatorSyncProvider.get()

    /** Sync passes asked for by the ops queued since the last one (SyncOnQueue); asks made during a pass join the next. */
    private val syncRequests = Channel<Unit>(Channel.CONFLATED)

    /**
     * trySend on a conflated channel never suspends and replaces a request not yet taken, so three
     * calls made during one running pass lead to one more pass, not three.
     */
    fun requestSync() {
        syncRequests.trySend(Unit)
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Reading the getter builds the component before super.onCreate, so it already exists for
        // anything that runs during or after that call.
        component
        super.onCreate()
        // The start-up work once (it syncs too), then a sync pass after each op queued, one pass at a time.
        appScope.launch {
            // runCatching keeps a failing start-up step from ending the coroutine, so the sync
            // loop still starts; each failed sync pass is caught the same way, and the loop keeps
            // waiting for requests as long as appScope lives.
            runCatching { ActionContinuation(15, this@RenlavioApp).invoke(null) }
            for (request in syncRequests) runCatching { syncRepository().syncPendingOps() }
        }
    }
}
