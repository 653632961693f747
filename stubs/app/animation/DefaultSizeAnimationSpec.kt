// Stand-in (renamed library API): compose-animation's default size animation of SizeTransform under an R8 name.
package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

/** The size animation SizeTransform() uses by default: a medium-low spring. */
val DefaultSizeAnimationSpec: (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> =
    { _, _ -> spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold) }
