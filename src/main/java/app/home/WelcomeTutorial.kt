/*
 * Shows the welcome tutorial as a pager card over a dimmed screen. On first composition it loads
 * the saved welcome_tutorial_seen flag into the shared seen state. CoroutineBlock 11 then sets the
 * local shown state that decides whether it appears. The button pages forward or, through the
 * nested ClickActionHandler 2, finishes with the same prefs and states. The dashboard watches seen
 * to start its home tour.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.prefs.AppPreferences
import app.renlavio.flow.CoroutineBlock
import app.renlavio.ui2.OnboardingSteps
import app.renlavio.ui2.TourStep
import app.settings.ClickActionHandler
import app.transactions.CardContent

/** The welcome tutorial: shown once onboarding is done, until "Commencer" stores welcome_tutorial_seen. */
object WelcomeTutorial {
    /** Whether the tutorial was seen; the dashboard starts its tour once it is (SubmitRequest's tour branch). */
    val seen: MutableState<Boolean> = mutableStateOf(false)

    /**
     * While CoroutineBlock 11 shows it, a pager over the steps, each with its title and text, and "Suivant"
     * ("Commencer" on the last page), which finishes it (ClickActionHandler 2).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Overlay(prefs: AppPreferences) {
        // Local to this call and hidden at first, so nothing flashes before the saved flag is
        // read.
        val shown = remember { mutableStateOf(false) }
        // Keyed on prefs, so it runs once per AppPreferences instance rather than on each
        // recomposition.
        LaunchedEffect(prefs) {
            // Read before CoroutineBlock runs, so the block sees the stored value. A missing key
            // counts as not seen.
            seen.value = prefs.prefs.getBoolean("welcome_tutorial_seen", false)
            // Runs in the effect's scope, so leaving the composition cancels it.
            CoroutineBlock(prefs, seen, shown, 11).invoke(this)
        }
        if (!shown.value) return
        // The same step list the home tour uses.
        val steps = OnboardingSteps.steps as List<TourStep>
        // The page count is taken from the list, so pages and steps stay matched.
        val pagerState = rememberPagerState { steps.size }
        // Tied to this composition and handed to the button's handler, so its work ends when the
        // overlay leaves.
        val scope = rememberCoroutineScope()
        // A 60% black scrim. The no-op clickable without indication keeps taps from reaching the
        // screen below.
        Box(
            Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f))
                .clickable(remember { MutableInteractionSource() }, null) {},
        ) {
            Card(Modifier.align(Alignment.Center).padding(24.dp).fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    HorizontalPager(pagerState) { page ->
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text(steps[page].title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            Text(steps[page].text, fontSize = 14.sp)
                        }
                    }
                    // The outer handler gets the pager, the finishing handler and the scope. The
                    // inner one is built with prefs, seen and shown, the same states the overlay
                    // reads and writes.
                    Button(
                        onClick = ClickActionHandler(pagerState, ClickActionHandler(prefs, seen, shown, 2), scope, 1),
                        modifier = Modifier.fillMaxWidth(),
                    ) { CardContent(CardContent.PAGER_NEXT, pagerState)(this) }
                }
            }
        }
    }
}
