/*
 * The builder Hilt calls to make a fragment component. The fragment setter must run before build,
 * and build hands the application, activity-retained and activity components to
 * FragmentComponentImpl.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builds a fragment component under the activity component (the app hosts no fragment; Hilt's contract asks for it). */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private final ApplicationComponent singletonCImpl;
    private final ActivityRetainedComponentImpl activityRetainedCImpl;
    private final ActivityComponentImpl activityCImpl;
    private Fragment fragment;

    public FragmentComponentBuilderImpl(ApplicationComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl,
                                        ActivityComponentImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // Rejects a null fragment immediately, through checkNotNull.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws IllegalStateException naming Fragment when the fragment setter was never called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        // The fragment itself is not passed on; only the three parent components are.
        return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
}
