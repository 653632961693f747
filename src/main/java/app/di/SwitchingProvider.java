package app.di;

import app.destinations.PrefsViewModel;
import app.prefs.AppPreferences;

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
            default: throw new AssertionError(id);
        }
    }

    private Object viewModel() {
        switch (id) {
            case 0: return new PrefsViewModel(singletonCImpl.appPreferencesProvider.get());
            // A view model joins with a case here under the position of its key.
            default: throw new AssertionError(id);
        }
    }
}
