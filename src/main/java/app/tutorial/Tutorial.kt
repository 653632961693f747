package app.tutorial

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import app.renlavio.ui2.OnboardingSteps
import app.startup.PermissionResultCallback

/** The home tour's targets: the bounds in the root of each registered element, by step key. */
@Suppress("UNCHECKED_CAST")
val TutorialRegistry: MutableMap<String?, Any?> get() = OnboardingSteps.overlayState as MutableMap<String?, Any?>

/** Registers the bounds of the modified element under [key] in [registry] each time it is placed. */
fun tutorialTarget(key: String, registry: MutableMap<String?, Any?>): Modifier =
    Modifier.onGloballyPositioned(PermissionResultCallback(registry, 1, key))
