package components

import app.tutorial.TutorialRegistry

/** The dashboard's tour targets are the home tour's registry. */
val dashboardTargets get() = TutorialRegistry
