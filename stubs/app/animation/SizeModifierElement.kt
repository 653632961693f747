// Stand-in (renamed library API): compose-animation AnimatedContent's size modifier (internal) under an R8 name.
package app.animation

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Animates the container's size from the initial state's content size to the target state's, with the size
 * transform's animation (a spring without one).
 */
class SizeModifierElement<S>(
    private val rootScope: AnimatedContentScopeImpl<S>,
    private val sizeAnimation: Transition<S>.DeferredAnimation<IntSize, AnimationVector2D>,
    private val sizeTransform: State<SizeTransform?>,
) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val measured = IntSize(placeable.width, placeable.height)
        val size = sizeAnimation.animate({
            val from = rootScope.targetSizes[initialState] ?: measured
            val to = rootScope.targetSizes[targetState] ?: measured
            sizeTransform.value?.createAnimationSpec(from, to) ?: spring()
        }) { rootScope.targetSizes[it] ?: measured }.value
        // Places the content at the top-left corner; the library's size modifier places it within
        // the animated size by the content alignment.
        return layout(size.width, size.height) { placeable.place(0, 0) }
    }
}
