package app.di;

import app.destinations.PrefsViewModel;
import app.device.DeviceRegistrar;
import app.dial.UssdViewModel;
import app.location.LocationCapture;
import app.prefs.AppPreferences;
import app.renlavio.setup.OnboardingViewModel;
import app.renlavio.ui2.SetupViewModel;
import app.sms.FeeCalculator;
import app.sms.SmsTransactionProcessor;
import app.sms.UssdSyncHandler;

import com.cysarel.renlavio.data.local.AppDatabase;
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Builds binding number id of one component: kind 0 the singleton component's instances, kind 1 the view models
 * (id = the position of the view model's key in ActivityComponentImpl.getViewModelKeys and
 * ViewModelComponentImpl.getHiltViewModelMap).
 */
public final class SwitchingProvider<T> implements Provider<T> {
    private final ApplicationComponent singletonCImpl;
    private final int id;
    private final int kind;

    public SwitchingProvider(ApplicationComponent singletonCImpl, int id, int kind) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        return (T) (kind == 0 ? singleton() : viewModel());
    }

    private Object singleton() {
        switch (id) {
            case 0: return new AppPreferences(singletonCImpl.context);
            case 1: return AppDatabase.Companion.build(singletonCImpl.context);
            case 2: return new RenlavioGraphQlClient(singletonCImpl.appPreferencesProvider.get(), new OkHttpClient(), Json.Default);
            case 3: {
                AppDatabase db = singletonCImpl.appDatabaseProvider.get();
                return new SmsTransactionProcessor(singletonCImpl.context, db.operatorDao(), db.ussdPendingDao(),
                        db.bonusPendingDao(), db.transactionDao(), db.pendingOpDao(), db.smsLogDao(),
                        db.operatorBalanceSnapshotDao(), Json.Default);
            }
            case 4: {
                AppDatabase db = singletonCImpl.appDatabaseProvider.get();
                return new UssdSyncHandler(db.operatorDao(), db.ussdPendingDao(), db.transactionDao(), db.pendingOpDao(),
                        db.operatorBalanceSnapshotDao(), Json.Default);
            }
            case 5: return new FeeCalculator(singletonCImpl.appDatabaseProvider.get().feeConfigDao());
            default: throw new AssertionError(id);
        }
    }

    private Object viewModel() {
        switch (id) {
            case 0: return new PrefsViewModel(singletonCImpl.appPreferencesProvider.get());
            case 1: return new OnboardingViewModel(new LocationCapture(singletonCImpl.context), singletonCImpl.appPreferencesProvider.get(),
                    new DeviceRegistrar(singletonCImpl.graphQlClientProvider.get(), singletonCImpl.appPreferencesProvider.get()));
            case 2: return new SetupViewModel(new LocationCapture(singletonCImpl.context), singletonCImpl.appPreferencesProvider.get(),
                    new DeviceRegistrar(singletonCImpl.graphQlClientProvider.get(), singletonCImpl.appPreferencesProvider.get()));
            case 18: return new UssdViewModel(singletonCImpl.context, singletonCImpl.appDatabaseProvider.get().operatorDao(),
                    singletonCImpl.ussdSyncHandlerProvider.get(), singletonCImpl.feeCalculatorProvider.get(),
                    singletonCImpl.appPreferencesProvider.get(), Json.Default);
            // A view model joins with a case here under the position of its key.
            default: throw new AssertionError(id);
        }
    }
}
