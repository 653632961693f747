/*
 * Hosts the app's single Compose screen and connects it to Hilt by hand. The activity gives Hilt
 * its ActivityComponentManager and swaps in Hilt's view-model factory. It pulls three singletons
 * from the application's component on their first read. onCreate runs in a fixed order: it applies
 * the saved language, gives the saved-state holder its creation extras, and only then sets the
 * start chain as content. The saved-state holder lasts from onCreate until onDestroy clears it.
 */
package com.cysarel.renlavio.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.links.LinkEventBus
import app.prefs.AppPreferences
import app.startup.MainScreenContent
import com.cysarel.renlavio.RenlavioApp
import com.cysarel.renlavio.data.local.AppDatabase
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient
import b1.a_2
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder
import facade.Facade
import update.UpdateChecker

/**
 * The launcher activity: the app's screen, themed. Hilt reaches its activity component through it, and its default
 * view-model factory is Hilt's, so hiltViewModel() builds the app's view models.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /** The app's settings, from the singleton component. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PreferencesEntryPoint {
        fun prefs(): AppPreferences
    }

    /** The app's database, from the singleton component. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DatabaseEntryPoint {
        fun database(): AppDatabase
    }

    /**
     * Built on first use and then reused, so componentManager() and generatedComponent() always
     * see the same manager and component.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * This is a getter, not a stored value, so each read casts the application again. The cast
     * throws ClassCastException if the application is not a RenlavioApp.
     */
    private val singletons get() = (application as RenlavioApp).component

    // What the start chain (MainScreenContent) reads: the update offer, the link requests and the client that answers them.
    val updateChecker: UpdateChecker by lazy { singletons.updateCheckerProvider.get() }
    /**
     * Like updateChecker, this is fetched from its provider once, on first read. The same instance
     * is returned for the rest of the activity's life.
     */
    val linkEventBus: LinkEventBus by lazy { singletons.linkEventBusProvider.get() }
    val graphQl: RenlavioGraphQlClient by lazy { singletons.graphQlClientProvider.get() }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app shows in the language saved in the settings.
        app.locale.applySavedLanguage(this)
        // A holder reported invalid gets the default creation extras here, before setContent. The
        // extras are therefore in place before the first composition asks Hilt for a view model.
        componentManager.savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }
        // The start chain MainScreenContent, given this activity and kind 2, is the whole screen.
        // The !! throws if no slot comes back.
        setContent(null, Facade.slot0(a_2(1707384149, MainScreenContent(this, 2), true))!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the saved-state holder that onCreate prepared, so it does not outlive the
        // activity.
        componentManager.savedStateHandleHolder.clear()
    }
}
