/*
 * Implements the fragment component by relying on its activity component: only that parent is
 * kept, and view model factories come from it.
 */
package app.di;

import app.view.ViewBuilder;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase {

    public final ActivityComponentImpl activityCImpl;

    public FragmentComponentImpl(ApplicationComponent singletonCImpl,
                                  ActivityRetainedComponentImpl activityRetainedCImpl,
                                  ActivityComponentImpl activityCImpl
    ) {
        this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates, so a fragment's view models use the activity's key set; each call still
        // builds a new factory.
        return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Views inside fragments get the same parentless ViewBuilder as activity views.
        return new ViewBuilder();
    }
}
