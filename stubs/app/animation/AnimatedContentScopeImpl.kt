// Stand-in (renamed library API): compose-animation AnimatedContentTransitionScopeImpl (internal) under an R8 name.
package app.animation

import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * The scope AnimatedContent's transitionSpec runs in: the transition's segment, the content alignment, and the slides
 * relative to the content (Start/End read as Left/Right). [targetSizes] keeps the measured size of each state.
 */
class AnimatedContentScopeImpl<S>(val transition: Transition<S>, override var contentAlignment: Alignment) :
    ContentTransitionScope<S>() {
    val targetSizes = mutableStateMapOf<S, IntSize>()

    override val initialState: S get() = transition.segment.initialState
    override val targetState: S get() = transition.segment.targetState

    override fun ContentTransform.using(sizeTransform: SizeTransform?): ContentTransform =
        ContentTransform(targetContentEnter, initialContentExit, targetContentZIndex, sizeTransform)

    /**
     * Start always slides as Left and End as Right here, whatever the layout direction; the
     * library's scope swaps them in right-to-left layouts.
     */
    override fun slideIntoContainer(
        towards: SlideDirection, animationSpec: FiniteAnimationSpec<IntOffset>, initialOffset: (offsetForFullSlide: Int) -> Int,
    ): EnterTransition = when (towards) {
        SlideDirection.Up -> slideInVertically(animationSpec) { initialOffset(it) }
        SlideDirection.Down -> slideInVertically(animationSpec) { -initialOffset(it) }
        SlideDirection.Right, SlideDirection.End -> slideInHorizontally(animationSpec) { -initialOffset(it) }
        else -> slideInHorizontally(animationSpec) { initialOffset(it) }
    }

    /**
     * Exits read Start and End the same fixed way, with no layout direction.
     */
    override fun slideOutOfContainer(
        towards: SlideDirection, animationSpec: FiniteAnimationSpec<IntOffset>, targetOffset: (offsetForFullSlide: Int) -> Int,
    ): ExitTransition = when (towards) {
        SlideDirection.Up -> slideOutVertically(animationSpec) { -targetOffset(it) }
        SlideDirection.Down -> slideOutVertically(animationSpec) { targetOffset(it) }
        SlideDirection.Right, SlideDirection.End -> slideOutHorizontally(animationSpec) { targetOffset(it) }
        else -> slideOutHorizontally(animationSpec) { -targetOffset(it) }
    }
}
