package app.di;

import android.content.Context;

import app.device.DeviceRegistrar;
import app.links.LinkEventBus;
import app.location.LocationCapture;
import app.operators.OperatorPackImporter;
import app.prefs.AppPreferences;
import app.sms.FeeCalculator;
import app.sms.SmsReceiver;
import app.sms.SmsTransactionProcessor;
import app.sms.UssdSyncHandler;
import app.sync.DaySessionRepository;
import app.sync.OperatorSync;
import app.view.ViewBuilder;

import com.cysarel.renlavio.data.local.AppDatabase;
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient;
import com.cysarel.renlavio.push.PushClient;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import update.UpdateChecker;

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

    public final Provider<OperatorPackImporter> operatorPackImporterProvider;

    public final Provider<OperatorSync> operatorSyncProvider;

    public final Provider<DaySessionRepository> daySessionRepositoryProvider;

    public final Provider<DeviceRegistrar> deviceRegistrarProvider;

    public final Provider<UpdateChecker> updateCheckerProvider;

    public final Provider<LinkEventBus> linkEventBusProvider;

    public final Provider<LocationCapture> locationCaptureProvider;

    public final Provider<PushClient> pushClientProvider;

    public final Provider<OkHttpClient> okHttpClientProvider;

    public ApplicationComponent(Context context) {
        this.context = context;
        this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(this, 0, 0));
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(this, 1, 0));
        this.graphQlClientProvider = DoubleCheck.provider(new SwitchingProvider<RenlavioGraphQlClient>(this, 2, 0));
        this.smsTransactionProcessorProvider = DoubleCheck.provider(new SwitchingProvider<SmsTransactionProcessor>(this, 3, 0));
        this.ussdSyncHandlerProvider = DoubleCheck.provider(new SwitchingProvider<UssdSyncHandler>(this, 4, 0));
        this.feeCalculatorProvider = DoubleCheck.provider(new SwitchingProvider<FeeCalculator>(this, 5, 0));
        this.operatorPackImporterProvider = DoubleCheck.provider(new SwitchingProvider<OperatorPackImporter>(this, 6, 0));
        this.operatorSyncProvider = DoubleCheck.provider(new SwitchingProvider<OperatorSync>(this, 7, 0));
        this.daySessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DaySessionRepository>(this, 8, 0));
        this.deviceRegistrarProvider = DoubleCheck.provider(new SwitchingProvider<DeviceRegistrar>(this, 9, 0));
        this.updateCheckerProvider = DoubleCheck.provider(new SwitchingProvider<UpdateChecker>(this, 10, 0));
        this.linkEventBusProvider = DoubleCheck.provider(new SwitchingProvider<LinkEventBus>(this, 11, 0));
        this.locationCaptureProvider = DoubleCheck.provider(new SwitchingProvider<LocationCapture>(this, 12, 0));
        this.pushClientProvider = DoubleCheck.provider(new SwitchingProvider<PushClient>(this, 13, 0));
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 14, 0));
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
