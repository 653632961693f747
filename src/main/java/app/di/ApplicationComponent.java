package app.di;

import android.content.Context;

import app.prefs.AppPreferences;
import app.view.ViewBuilder;

import com.cysarel.renlavio.ui.MainActivity;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The application-wide (singleton) component, created once by RenlavioApp. It holds the app's single instances, each
 * behind a double-checked SwitchingProvider of kind 0, and builds the activity-retained and service components.
 * It serves the interfaces of SingletonComponentBase except MainActivity.DatabaseEntryPoint: it extends that class
 * once the database joins the build, as singleton binding 1.
 */
public final class ApplicationComponent
        implements SingletonEntryPoint,
        MainActivity.PreferencesEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {

    public final ApplicationComponent singletonCImpl = this;

    /** The application, as Hilt's ApplicationContextModule gives it. */
    public final Context context;

    public final Provider<AppPreferences> appPreferencesProvider;

    public ApplicationComponent(Context context) {
        this.context = context;
        this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(this, 0, 0));
    }

    @Override
    public AppPreferences prefs() {
        return appPreferencesProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ViewBuilder();
    }
}
