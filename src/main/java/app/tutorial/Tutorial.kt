package app.tutorial

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import app.renlavio.ui2.OnboardingSteps

/** The welcome tour's targets: each step id with the bounds (l1.d_2) of the element the step points at. */
val TutorialRegistry: MutableMap<Any?, Any?> get() = OnboardingSteps.overlayState

/** Records the element's bounds in [registry] under the tour step [key], so the overlay can light it up. */
fun tutorialTarget(key: String, registry: MutableMap<Any?, Any?>): Modifier =
    Modifier.onGloballyPositioned { registry[key] = l1.d_2(it.boundsInRoot()) }
