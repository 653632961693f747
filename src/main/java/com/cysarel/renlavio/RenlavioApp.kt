package com.cysarel.renlavio

import android.app.Application
import app.device.DeviceRegistrar
import app.di.ApplicationComponent
import app.sync.OperatorSync
import com.cysarel.renlavio.push.PushClient
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import update.UpdateChecker

/** The application class the manifest names. It creates the app's singleton component once, which Hilt reaches through it. */
class RenlavioApp : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager { ApplicationComponent(this) }

    /** The singleton component. */
    val component: ApplicationComponent get() = componentManager.generatedComponent() as ApplicationComponent

    /** Lives as long as the app: the start-up work runs in it. */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The singletons the start-up work (app/balance/ActionContinuation case 15) reads.
    val deviceRegistrar: DeviceRegistrar get() = component.deviceRegistrarProvider.get()
    val pushClient: PushClient get() = component.pushClientProvider.get()
    val updateChecker: UpdateChecker get() = component.updateCheckerProvider.get()
    fun syncRepository(): OperatorSync = component.operatorSyncProvider.get()

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        component
        super.onCreate()
    }
}
