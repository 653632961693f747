/*
 * Builds one binding, picked by a kind and an id fixed at construction. get switches on the kind,
 * then on the id, and calls the matching constructor with dependencies fetched from the
 * application component's providers. ApplicationComponent wraps the singleton cases in
 * DoubleCheck, so each of them runs once. Because dependencies are pulled through those providers,
 * building one instance can first build the singletons it needs. Each view model case builds a new
 * instance on every get.
 */
package app.di;

import app.destinations.PrefsViewModel;
import analytics.ReportViewModel;
import dashboard.DashboardViewModel;
import app.dayclose.DayCloseViewModel;
import app.dayclose.DayOpenViewModel;
import app.device.DeviceRegistrar;
import app.forfait.ui.OperatorsViewModel;
import app.forfait.ui.EditorViewModel;
import app.forfait.ui.OperatorViewModel;
import app.transactions.TransactionListViewModel;
import ussd.ui.ForfaitCallbacks;
import app.transactions.TransactionViewModel;
import app.dial.UssdViewModel;
import app.links.LinkEventBus;
import app.location.LocationCapture;
import app.operators.OperatorPackImporter;
import app.export.SmsLogViewModel;
import app.feedback.FeedbackViewModel;
import app.settings.AccountViewModel;
import app.prefs.AppPreferences;
import app.renlavio.setup.OnboardingViewModel;
import app.renlavio.ui.JoinViewModel;
import app.renlavio.ui2.SetupViewModel;
import app.sms.FeeCalculator;
import app.sms.SmsTransactionProcessor;
import app.sms.UssdSyncHandler;
import app.sync.DaySessionRepository;
import app.sync.OperatorSync;

import com.cysarel.renlavio.data.local.AppDatabase;
import com.cysarel.renlavio.data.remote.RenlavioGraphQlClient;
import com.cysarel.renlavio.push.PushClient;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import update.UpdateChecker;

import javax.inject.Provider;

/**
 * Builds binding number id of one component: kind 0 the singleton component's instances, kind 1 the view models
 * (id = the position of the view model's key in ActivityComponentImpl.getViewModelKeys and
 * ViewModelComponentImpl.getHiltViewModelMap).
 */
public final class SwitchingProvider<T> implements Provider<T> {
    private final ApplicationComponent singletonCImpl;
    /**
     * The id selects a case within its kind's switch, and the two kinds number their ids
     * separately: id 3 is SmsTransactionProcessor under kind 0 and DashboardViewModel under kind
     * 1.
     */
    private final int id;
    /**
     * 0 selects the singleton switch; every other value goes to the view model switch.
     */
    private final int kind;

    public SwitchingProvider(ApplicationComponent singletonCImpl, int id, int kind) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // The cast to T is unchecked, so the caller's type parameter must match what the id
        // builds.
        return (T) (kind == 0 ? singleton() : viewModel());
    }

    private Object singleton() {
        switch (id) {
            case 0: return new AppPreferences(singletonCImpl.context);
            case 1: return AppDatabase.Companion.build(singletonCImpl.context);
            // Json.Default, the library's default configuration, is the Json given to every
            // constructor here that takes one.
            case 2: return new RenlavioGraphQlClient(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.okHttpClientProvider.get(), Json.Default);
            case 3: {
                // The database provider is read once, and each DAO is taken from that database.
                AppDatabase db = singletonCImpl.appDatabaseProvider.get();
                // Gets a new SyncOnQueue from queuedOps, so each op this processor queues asks the
                // app for a sync pass.
                return new SmsTransactionProcessor(singletonCImpl.context, db.operatorDao(), db.ussdPendingDao(),
                        db.bonusPendingDao(), db.transactionDao(), singletonCImpl.queuedOps(), db.smsLogDao(),
                        db.operatorBalanceSnapshotDao(), Json.Default);
            }
            case 4: {
                AppDatabase db = singletonCImpl.appDatabaseProvider.get();
                return new UssdSyncHandler(db.operatorDao(), db.ussdPendingDao(), db.transactionDao(), singletonCImpl.queuedOps(),
                        db.operatorBalanceSnapshotDao(), Json.Default);
            }
            case 5: return new FeeCalculator(singletonCImpl.appDatabaseProvider.get().feeConfigDao());
            case 6: return new OperatorPackImporter(singletonCImpl.context, singletonCImpl.appDatabaseProvider.get().operatorDao(),
                    singletonCImpl.appPreferencesProvider.get(), Json.Default);
            case 7: {
                AppDatabase db = singletonCImpl.appDatabaseProvider.get();
                // Takes the plain pending-op DAO rather than queuedOps, so ops OperatorSync queues
                // skip the sync request SyncOnQueue adds.
                return new OperatorSync(db.transactionDao(), db.operatorDao(), db.feeConfigDao(), db.pendingOpDao(),
                        singletonCImpl.operatorPackImporterProvider.get(), singletonCImpl.graphQlClientProvider.get(),
                        singletonCImpl.appPreferencesProvider.get(), Json.Default);
            }
            case 8: {
                AppDatabase db = singletonCImpl.appDatabaseProvider.get();
                return new DaySessionRepository(db.daySessionDao(), db.transactionDao());
            }
            // Uses the same preferences instance the GraphQL client was built with.
            case 9: return new DeviceRegistrar(singletonCImpl.graphQlClientProvider.get(), singletonCImpl.appPreferencesProvider.get());
            case 10: return new UpdateChecker(singletonCImpl.context, singletonCImpl.graphQlClientProvider.get());
            case 11: return new LinkEventBus();
            case 12: return new LocationCapture(singletonCImpl.context);
            // Building PushClient first builds OkHttpClient, the preferences, LinkEventBus and
            // UpdateChecker, plus OperatorSync, which in turn needs OperatorPackImporter and the
            // GraphQL client. Any of them not yet made is built here.
            case 13: return new PushClient(singletonCImpl.okHttpClientProvider.get(), singletonCImpl.appPreferencesProvider.get(),
                    singletonCImpl.linkEventBusProvider.get(), Json.Default, singletonCImpl.operatorSyncProvider.get(),
                    singletonCImpl.updateCheckerProvider.get());
            // A plain OkHttpClient with default settings, shared by the GraphQL and push clients.
            case 14: return new OkHttpClient();
            // An id with no case throws AssertionError at the first get, not when the provider is
            // constructed.
            default: throw new AssertionError(id);
        }
    }

    private Object viewModel() {
        // The cases are listed out of numeric order; only the labels count. Ids 0 to 18 are
        // covered except 9; 9 and anything above 18 throw.
        switch (id) {
            case 0: return new PrefsViewModel(singletonCImpl.appPreferencesProvider.get());
            case 1: return new OnboardingViewModel(singletonCImpl.locationCaptureProvider.get(), singletonCImpl.appPreferencesProvider.get(),
                    singletonCImpl.deviceRegistrarProvider.get());
            case 8: return new JoinViewModel(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.graphQlClientProvider.get());
            case 2: return new SetupViewModel(singletonCImpl.locationCaptureProvider.get(), singletonCImpl.appPreferencesProvider.get(),
                    singletonCImpl.deviceRegistrarProvider.get());
            // DayOpenViewModel gets only the snapshot DAO of the database, and the same
            // UssdSyncHandler that the dashboard and dial view models share.
            case 15: return new DayOpenViewModel(singletonCImpl.daySessionRepositoryProvider.get(),
                    singletonCImpl.appDatabaseProvider.get().operatorBalanceSnapshotDao(), singletonCImpl.appPreferencesProvider.get(), singletonCImpl.ussdSyncHandlerProvider.get());
            case 10: return new TransactionListViewModel(singletonCImpl.operatorSyncProvider.get());
            // Gets its own queuedOps wrapper, so each op it queues asks the app for a sync.
            case 11: return new OperatorViewModel(singletonCImpl.operatorSyncProvider.get(), singletonCImpl.appDatabaseProvider.get().operatorDao(),
                    singletonCImpl.queuedOps());
            case 12: return new ForfaitCallbacks(singletonCImpl.appDatabaseProvider.get().operatorDao(), singletonCImpl.graphQlClientProvider.get(),
                    singletonCImpl.ussdSyncHandlerProvider.get(), singletonCImpl.appPreferencesProvider.get());
            case 13: return new EditorViewModel(singletonCImpl.operatorSyncProvider.get());
            case 14: return new OperatorsViewModel(singletonCImpl.appDatabaseProvider.get().operatorDao(), Json.Default);
            case 16: return new TransactionViewModel(singletonCImpl.appDatabaseProvider.get().transactionDao());
            case 18: return new UssdViewModel(singletonCImpl.context, singletonCImpl.appDatabaseProvider.get().operatorDao(),
                    singletonCImpl.ussdSyncHandlerProvider.get(), singletonCImpl.feeCalculatorProvider.get(),
                    singletonCImpl.appPreferencesProvider.get(), Json.Default);
            case 17: return new SmsLogViewModel(singletonCImpl.appDatabaseProvider.get().smsLogDao());
            // The database provider is read twice here; both reads return the one singleton
            // database.
            case 3: return new DashboardViewModel(singletonCImpl.operatorSyncProvider.get(), singletonCImpl.daySessionRepositoryProvider.get(),
                    singletonCImpl.appDatabaseProvider.get().transactionDao(), singletonCImpl.appDatabaseProvider.get().operatorDao(),
                    singletonCImpl.ussdSyncHandlerProvider.get(), singletonCImpl.appPreferencesProvider.get(), Json.Default);
            case 4: return new DayCloseViewModel(singletonCImpl.daySessionRepositoryProvider.get());
            case 5: {
                AppDatabase db = singletonCImpl.appDatabaseProvider.get();
                return new ReportViewModel(db.transactionDao(), db.operatorDao(), db.operatorBalanceSnapshotDao());
            }
            // The device registrar, link bus and location capture are the same singletons that
            // onboarding, setup and PushClient receive.
            case 6: return new AccountViewModel(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.operatorSyncProvider.get(),
                    singletonCImpl.graphQlClientProvider.get(), singletonCImpl.locationCaptureProvider.get(),
                    singletonCImpl.deviceRegistrarProvider.get(), singletonCImpl.linkEventBusProvider.get(), singletonCImpl.context);
            case 7: return new FeedbackViewModel(singletonCImpl.graphQlClientProvider.get(), singletonCImpl.context);
            // A view model joins with a case here under the position of its key.
            default: throw new AssertionError(id);
        }
    }
}
