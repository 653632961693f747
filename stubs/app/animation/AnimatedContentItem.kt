// Stand-in (renamed library API): compose-animation AnimatedContent's per-state child (internal) under an R8 name.
package app.animation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

/**
 * One state's content inside AnimatedContent: shown while the transition targets [state], entering and leaving with
 * the transitionSpec's transitions (public AnimatedVisibility); it leaves [currentlyVisible] once gone.
 */
@Composable
fun <S> AnimatedContentItem(
    transition: Transition<S>,
    state: S,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    rootScope: AnimatedContentScopeImpl<S>,
    currentlyVisible: SnapshotStateList<S>,
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
) {
    val enter = remember { rootScope.transitionSpec().targetContentEnter }
    val leaving = transition.segment.targetState != state
    val exit = remember(leaving) { rootScope.transitionSpec().initialContentExit }
    transition.AnimatedVisibility(
        visible = { it == state },
        modifier = Modifier.onSizeChanged { rootScope.targetSizes[state] = it },
        enter = enter,
        exit = exit,
    ) {
        DisposableEffect(this) {
            onDispose {
                currentlyVisible.remove(state)
                rootScope.targetSizes.remove(state)
            }
        }
        val scope = remember(this) { ContentScope(this) }
        scope.content(state)
    }
}
