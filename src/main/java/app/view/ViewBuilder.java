/*
 * Acts as Hilt's builder for view, view-with-fragment and service components at once. The setters
 * ignore their arguments and return this, and each build makes a new ServiceViewComponent.
 */
package app.view;

import android.app.Service;
import android.view.View;

import app.di.ServiceViewComponent;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Hilt's view, view-with-fragment and service component builders in one: each builds a ServiceViewComponent, which
 * serves all three components and holds nothing.
 */
public final class ViewBuilder implements ViewComponentBuilder, ViewWithFragmentComponentBuilder, ServiceComponentBuilder {
    @Override
    public ViewBuilder view(View view) {
        // The view is not stored, so every component built here is the same whatever view was
        // given.
        return this;
    }

    @Override
    public ViewBuilder service(Service service) {
        return this;
    }

    @Override
    public ServiceViewComponent build() {
        return new ServiceViewComponent();
    }
}
