/*
 * Untyped Provider whose get calls the Hilt factory for a retained lifecycle each time;
 * ActivityRetainedComponentImpl wraps it in DoubleCheck so the first result is kept.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
