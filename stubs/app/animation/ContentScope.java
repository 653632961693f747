// Stand-in (renamed library API): compose-animation AnimatedContentScopeImpl (sealed in Kotlin) over a visibility scope.
package app.animation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.core.Transition;

/** The AnimatedContentScope a state's content runs in: the AnimatedVisibility scope it is shown by. */
public final class ContentScope implements AnimatedContentScope {
    private final AnimatedVisibilityScope scope;

    public ContentScope(AnimatedVisibilityScope scope) {
        this.scope = scope;
    }

    @Override
    public Transition<EnterExitState> getTransition() {
        return scope.getTransition();
    }
}
