// Stand-in (renamed library API): the base of AnimatedContentScopeImpl; AnimatedContentTransitionScope is sealed in Kotlin.
package app.animation;

import androidx.compose.animation.AnimatedContentTransitionScope;

/** Implements the (Kotlin-sealed) scope interface for the Kotlin stand-in, which fills in its members. */
public abstract class ContentTransitionScope<S> implements AnimatedContentTransitionScope<S> {
}
