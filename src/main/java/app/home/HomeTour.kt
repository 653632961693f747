/*
 * Draws the home tour over the dashboard while a shared visibility flag is up. The step index
 * lives in remembered state. The highlighted target's bounds come from OnboardingSteps' overlay
 * map, looked up by the step's key. The card's buttons either end the tour through onDone or move
 * it on through ClickActionHandler. The flag and the steps are shared with OnboardingSteps, so
 * raising visible elsewhere is what starts the tour.
 */
package app.home

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.forfait.ui.AdjustSlotLambda
import app.forfait.ui.OperatorCallbacks
import app.renlavio.ui2.DefaultComposables
import app.renlavio.ui2.OnboardingSteps
import app.renlavio.ui2.TourStep
import app.settings.ClickActionHandler
import facade.Facade
import kotlinx.coroutines.flow.MutableStateFlow

/** The home tour: four steps over the bottom bar, the operator actions, the stats and the close button. */
object HomeTour {
    /** Whether the tour shows; the dashboard raises it once the welcome tutorial was seen and the tour was not. */
    @Suppress("UNCHECKED_CAST")
    val visible: MutableStateFlow<Boolean> get() = OnboardingSteps.visibilityFlag as MutableStateFlow<Boolean>

    /**
     * While [visible], dims the screen but for the current step's target, with the step's title and text,
     * "Passer" and "Suivant" ("Terminer" on the last step); [onDone] ends the tour.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Overlay(onDone: () -> Unit) {
        // Collected as state, so raising or lowering the flag recomposes the overlay.
        val shown by visible.collectAsState()
        // Returning before the remember below drops the step index when hidden, so the next
        // showing starts again at step 0.
        if (!shown) return
        val steps = OnboardingSteps.steps as List<TourStep>
        val step = remember { mutableStateOf(0) }
        // The step list must not be empty, and the index must stay below its size, or this lookup
        // throws.
        val current = steps[step.value]
        // Null when the map holds no bounds for this key. Then the card goes to the bottom and the
        // draw callback gets null.
        val bounds = OnboardingSteps.overlayState[current.key] as Rect?
        BoxWithConstraints(Modifier.fillMaxSize().clickable(remember { MutableInteractionSource() }, null) {}) {
            // Offscreen compositing draws the canvas to its own layer first, so blend modes used
            // in the draw act on this layer alone.
            Canvas(
                Modifier.fillMaxSize().graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
                onDraw = { OperatorCallbacks(1, bounds?.let { l1.d_2(it) }).invoke(o1.d_2(this)) },
            )
            // The card sits away from the highlighted target: at the top when the target is low on the screen.
            val low = bounds != null && bounds.center.y > constraints.maxHeight / 2f
            // With maxHeight 2000 px, a target centred at y 1400 puts the card at the top. A
            // target at y 600 puts it at the bottom.
            Card(Modifier.align(if (low) Alignment.TopCenter else Alignment.BottomCenter).padding(16.dp).fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(current.title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text(current.text, fontSize = 13.sp)
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        // "Passer" calls onDone directly, skipping the remaining steps.
                        TextButton(onClick = onDone, content = Facade.rowSlot(DefaultComposables.defaultComposable)!!)
                        // The handler is given the steps, onDone and the step state, so it alone
                        // moves the tour on. The label reads the same step state, so it changes
                        // with each step.
                        Button(onClick = ClickActionHandler(steps, onDone, step, 3)) { AdjustSlotLambda(steps, 1, step).Content(this) }
                    }
                }
            }
        }
    }
}
