/*
 * Builds a view model component in two steps. The caller first supplies a SavedStateHandle and a
 * ViewModelLifecycle through the setters, then calls build, which checks both and creates a
 * ViewModelComponentImpl. build fills the component's nineteen provider fields, giving each a
 * SwitchingProvider bound to the singleton component and numbered 0 to 18. That numbering follows
 * the order of the keys in getHiltViewModelMap. Each build makes new providers, so two components
 * never share them.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    /**
     * The only parent kept; every provider made in build receives it.
     */
    public final ApplicationComponent singletonCImpl;
    /**
     * Null until savedStateHandle is called, and build fails while it is unset; viewModelLifecycle
     * below follows the same rule.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(ApplicationComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Rejects null at once with a NullPointerException, so a bad argument fails here rather
        // than at build; returns this for chaining.
        this.savedStateHandle = Objects.requireNonNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Throws if either setter was skipped; the order in which the two setters were called does
        // not matter.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        ViewModelComponentImpl vmCImpl = new ViewModelComponentImpl();

        // Index 0 pairs with the PrefsViewModel key in getHiltViewModelMap, index 9 with the tenth
        // key, and so on; the indices must stay in step with that map's order.
        vmCImpl.viewModelProvider0 = new SwitchingProvider(singletonCImpl, 0, 1);
        vmCImpl.viewModelProvider1 = new SwitchingProvider(singletonCImpl, 1, 1);
        vmCImpl.viewModelProvider2 = new SwitchingProvider(singletonCImpl, 2, 1);
        vmCImpl.viewModelProvider3 = new SwitchingProvider(singletonCImpl, 3, 1);
        vmCImpl.viewModelProvider4 = new SwitchingProvider(singletonCImpl, 4, 1);
        vmCImpl.viewModelProvider5 = new SwitchingProvider(singletonCImpl, 5, 1);
        vmCImpl.viewModelProvider6 = new SwitchingProvider(singletonCImpl, 6, 1);
        vmCImpl.viewModelProvider7 = new SwitchingProvider(singletonCImpl, 7, 1);
        vmCImpl.viewModelProvider8 = new SwitchingProvider(singletonCImpl, 8, 1);
        vmCImpl.viewModelProvider9 = new SwitchingProvider(singletonCImpl, 9, 1);
        vmCImpl.viewModelProvider10 = new SwitchingProvider(singletonCImpl, 10, 1);
        vmCImpl.viewModelProvider11 = new SwitchingProvider(singletonCImpl, 11, 1);
        vmCImpl.viewModelProvider12 = new SwitchingProvider(singletonCImpl, 12, 1);
        vmCImpl.viewModelProvider13 = new SwitchingProvider(singletonCImpl, 13, 1);
        vmCImpl.viewModelProvider14 = new SwitchingProvider(singletonCImpl, 14, 1);
        vmCImpl.viewModelProvider15 = new SwitchingProvider(singletonCImpl, 15, 1);
        vmCImpl.viewModelProvider16 = new SwitchingProvider(singletonCImpl, 16, 1);
        vmCImpl.viewModelProvider17 = new SwitchingProvider(singletonCImpl, 17, 1);
        vmCImpl.viewModelProvider18 = new SwitchingProvider(singletonCImpl, 18, 1);
        return vmCImpl;
    }
}
