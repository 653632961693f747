/*
 * Starts the app the way the launcher does and checks which screen comes up. It installs the
 * startup provider, launches MainActivity from the package's launch intent through
 * ActivityScenario, then inspects the Compose tree with an empty compose rule that attaches to
 * whatever activity the scenario started. Because of that, launch() must run before any node
 * lookup. A preference flag written before launch decides whether the app shows onboarding or the
 * tabbed shell.
 */
package com.cysarel.renlavio

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import app.theme.AppTheme
import com.cysarel.renlavio.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start as the launcher makes it: RenlavioApp, the androidx.startup provider, MainActivity from the launcher intent. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication() as RenlavioApp

    private fun launch(): ActivityScenario<MainActivity> {
        // The provider is set up before the activity launches, so the initializers it runs are
        // done by the time MainActivity is created. The authority must match the one the provider
        // is registered under.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.cysarel.renlavio.androidx-startup")
        // The !! fails the test outright if the package resolves no launch intent.
        return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    @Test
    fun onboardedStartShowsTheThemedShellOnTheDashboardTab() {
        // commit() writes synchronously, so the flag is stored before the activity reads it at
        // launch.
        app.component.prefs().prefs.edit().putBoolean("onboarding_done", true).commit()
        launch().use {
            rule.onNodeWithText("Accueil").assertIsSelected()
            rule.onNodeWithContentDescription("Opérations").assertIsNotSelected()
            // the tab's label is set in AppTheme's typography, not material3's (whose labelMedium has a line height)
            val layout = mutableListOf<TextLayoutResult>()
            // The unmerged tree reaches the label's own text node, which carries
            // GetTextLayoutResult. The action appends each layout it has to the list, and single()
            // fails unless there is exactly one.
            rule.onNodeWithText("Accueil", useUnmergedTree = true).fetchSemanticsNode()
                .config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
            assertEquals(AppTheme.typography.real.labelMedium.lineHeight, layout.single().layoutInput.style.lineHeight)
        }
    }

    @Test
    fun freshInstallStartsOnOnboardingWithoutTheBottomBar() {
        // A tab labelled "Accueil" would only exist inside the bottom bar, so its absence shows
        // the bar is not drawn.
        launch().use { rule.onNodeWithContentDescription("Accueil").assertDoesNotExist() }
    }
}
