/*
 * Implements the activity-level component. It keeps references to its singleton and
 * activity-retained parents and passes them into the fragment and view model builders it creates,
 * so components built from one activity reach the same parent objects. getViewModelKeys publishes
 * the class names of the view models that have bindings. getHiltInternalFactoryFactory pairs that
 * key set with a fresh ViewModelComponentBuilderImpl to form the default view model factory.
 * Nothing here is cached: each call builds new objects.
 */
package app.di;

import app.view.ViewBuilder;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

public final class ActivityComponentImpl extends ActivityComponentBase {

    /**
     * Self reference handed to FragmentComponentBuilderImpl as the fragment's parent activity
     * component.
     */
    public final ActivityComponentImpl activityCImpl = this;

    /**
     * Application-wide parent, passed unchanged into every view model and fragment builder made
     * here.
     */
    public final ApplicationComponent singletonCImpl;

    /**
     * Activity-retained parent, passed alongside singletonCImpl to the same builders.
     */
    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public ActivityComponentImpl(ApplicationComponent singletonCImpl,
                                 ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new factory on each call from the current key set and a new view model builder.
        // That builder still needs a SavedStateHandle and a ViewModelLifecycle before build, or
        // build throws.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new, unconfigured builder that is not shared with the one inside
        // getHiltInternalFactoryFactory.
        return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Keys of the view models that have Hilt bindings.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map getViewModelKeys() {
        // Sized for the 19 entries below. These are the same class names, in the same order, as
        // the keys ViewModelComponentImpl.getHiltViewModelMap maps to providers.
        MapBuilder builder = MapBuilder.newMapBuilder(19);
        // Only the presence of a key matters, so every key maps to the same TRUE value.
        Boolean present = Boolean.TRUE;
        // A key still in its renamed form (xN.y) waits for its view model: it joins under its class name, with its case
        // in SwitchingProvider.
        builder.put("app.destinations.PrefsViewModel", present);
        builder.put("app.renlavio.setup.OnboardingViewModel", present);
        builder.put("app.renlavio.ui2.SetupViewModel", present);
        builder.put("dashboard.DashboardViewModel", present);
        builder.put("app.dayclose.DayCloseViewModel", present);
        builder.put("analytics.ReportViewModel", present);
        builder.put("app.settings.AccountViewModel", present);
        builder.put("app.feedback.FeedbackViewModel", present);
        builder.put("app.renlavio.ui.JoinViewModel", present);
        builder.put("a7.v", present);
        builder.put("app.transactions.TransactionListViewModel", present);
        builder.put("app.forfait.ui.OperatorViewModel", present);
        builder.put("ussd.ui.ForfaitCallbacks", present);
        builder.put("app.forfait.ui.EditorViewModel", present);
        builder.put("app.forfait.ui.OperatorsViewModel", present);
        builder.put("app.dayclose.DayOpenViewModel", present);
        builder.put("app.transactions.TransactionViewModel", present);
        builder.put("app.export.SmsLogViewModel", present);
        builder.put("app.dial.UssdViewModel", present);
        // Looked up by the view model class's name.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // View components get a ViewBuilder that holds no reference to this component or its
        // parents.
        return new ViewBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes all three levels so the fragment component can reach this activity component, for
        // example to reuse its view model factory.
        return new FragmentComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }


}
