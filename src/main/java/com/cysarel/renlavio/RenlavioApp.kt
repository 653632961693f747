package com.cysarel.renlavio

import android.app.Application
import app.di.ApplicationComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The application class the manifest names. It creates the app's singleton component once, which Hilt reaches through it. */
class RenlavioApp : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager { ApplicationComponent(this) }

    /** The singleton component. */
    val component: ApplicationComponent get() = componentManager.generatedComponent() as ApplicationComponent

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        component
        super.onCreate()
    }
}
