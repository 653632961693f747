package app.di;

import android.content.Context;

import app.prefs.AppPreferences;
import app.sms.FeeCalculator;
import app.sms.SmsReceiver;
import app.sms.SmsTransactionProcessor;
import app.sms.UssdSyncHandler;
import app.view.ViewBuilder;

import com.cysarel.renlavio.data.local.AppDatabase;
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The application-wide (singleton) component, created once by RenlavioApp. It holds the app's single instances, each
 * behind a double-checked SwitchingProvider of kind 0, and builds the activity-retained and service components.
 */
public final class ApplicationComponent extends SingletonComponentBase implements SmsReceiver.SmsReceiverEntryPoint {

    public final ApplicationComponent singletonCImpl = this;

    /** The application, as Hilt's ApplicationContextModule gives it. */
    public final Context context;

    public final Provider<AppPreferences> appPreferencesProvider;

    public final Provider<AppDatabase> appDatabaseProvider;

    public final Provider<RenlavioGraphQlClient> graphQlClientProvider;

    public final Provider<SmsTransactionProcessor> smsTransactionProcessorProvider;

    public final Provider<UssdSyncHandler> ussdSyncHandlerProvider;

    public final Provider<FeeCalculator> feeCalculatorProvider;

    public ApplicationComponent(Context context) {
        this.context = context;
        this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(this, 0, 0));
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(this, 1, 0));
        this.graphQlClientProvider = DoubleCheck.provider(new SwitchingProvider<RenlavioGraphQlClient>(this, 2, 0));
        this.smsTransactionProcessorProvider = DoubleCheck.provider(new SwitchingProvider<SmsTransactionProcessor>(this, 3, 0));
        this.ussdSyncHandlerProvider = DoubleCheck.provider(new SwitchingProvider<UssdSyncHandler>(this, 4, 0));
        this.feeCalculatorProvider = DoubleCheck.provider(new SwitchingProvider<FeeCalculator>(this, 5, 0));
    }

    @Override
    public AppPreferences prefs() {
        return appPreferencesProvider.get();
    }

    @Override
    public AppDatabase database() {
        return appDatabaseProvider.get();
    }

    @Override
    public SmsTransactionProcessor smsTransactionProcessor() {
        return smsTransactionProcessorProvider.get();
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
