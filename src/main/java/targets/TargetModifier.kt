package targets

import androidx.compose.ui.Modifier
import app.tutorial.tutorialTarget

/** Registers the bounds of the modified element under [key] in [registry], for the home tour. */
fun targetModifier(key: String, registry: MutableMap<String?, Any?>): Modifier = tutorialTarget(key, registry)
