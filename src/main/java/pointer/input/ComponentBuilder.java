/*
 * Implements Hilt's two-step activity component build. activity() stores the activity and rejects
 * null; build() checks that an activity was set, then creates the component from the two parent
 * components given at construction. activity() must therefore be called before build().
 */
package pointer.input;

import android.app.Activity;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.ApplicationComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Hilt's activity component builder: builds an ActivityComponentImpl once given the activity. */
public final class ComponentBuilder implements ActivityComponentBuilder {
    private final ApplicationComponent singletonCImpl;
    private final ActivityRetainedComponentImpl activityRetainedCImpl;
    private Activity activity;

    public ComponentBuilder(ApplicationComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Returns the builder itself so the call can be chained into build().
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws IllegalStateException when activity() was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl);
    }
}
