/*
 * Implements the activity-retained component, which sits between the singleton component and each
 * activity component. It hands every new activity builder both this component and the singleton
 * parent. It also holds one lazily created retained lifecycle: the DoubleCheck-wrapped provider
 * builds it on the first getActivityRetainedLifecycle call and returns that same object
 * afterwards.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import pointer.input.ComponentBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    public final ApplicationComponent singletonCImpl;

    public final Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(ApplicationComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;

        // Wrapped with DoubleCheck, and getActivityRetainedLifecycle always reads through this
        // wrapper rather than calling the factory directly.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Returns a fresh builder on each call; all of them share this retained component, so the
        // activities built from it see one retained lifecycle.
        return new ComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }
}
