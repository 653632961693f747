/*
 * Collects the interfaces the application-wide component must serve. These are the app's singleton
 * entry point, two entry points nested in the main activity for preferences and the database, the
 * fragment context flag, and builders for activity-retained and service components. The body is
 * empty, so a concrete subclass must provide the methods.
 */
package app.di;

import com.cysarel.renlavio.ui.MainActivity;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

abstract public class SingletonComponentBase
        implements SingletonEntryPoint,
        MainActivity.PreferencesEntryPoint,
        MainActivity.DatabaseEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent
{

}
