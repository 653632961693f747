package com.cysarel.renlavio.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.destinations.content
import app.prefs.AppPreferences
import com.cysarel.renlavio.data.local.AppDatabase
import app.theme.AppTheme
import b1.a_2
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder
import facade.Facade
import t0.o_2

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

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app shows in the language saved in the settings.
        app.locale.applySavedLanguage(this)
        componentManager.savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }
        // AppTheme around a full-size Surface holding the navigation shell: MainScreenContent(this, 2) (app/startup) less
        // its update dialogs and startup overlays; it takes this place once UpdateChecker, LinkRequestHandler, the
        // startup overlays and the GraphQL client are in the build.
        setContent { AppTheme.themed(remember { a_2(1707384149, SURFACED_SHELL, true) }, o_2.wrap(currentComposer), 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager.savedStateHandleHolder.clear()
    }

    private companion object {
        val SURFACED_SHELL = { composer: o_2, _: Int ->
            Facade.call(composer) { Surface(Modifier.fillMaxSize()) { content() } }
        }
    }
}
