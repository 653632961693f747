/*
 * Holds the providers for one view model component and exposes them keyed by view model class
 * name. ViewModelComponentBuilderImpl.build assigns all nineteen provider fields before it returns
 * the component. The fields are null until then, and getHiltViewModelMap reads them afresh on each
 * call. The assisted map is always empty.
 */
package app.di;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {

    /**
     * Set by the builder and paired with the first key in getHiltViewModelMap; each later field n
     * goes with the key at position n.
     */
    public SwitchingProvider viewModelProvider0;

    public SwitchingProvider viewModelProvider1;

    public SwitchingProvider viewModelProvider2;

    public SwitchingProvider viewModelProvider3;

    public SwitchingProvider viewModelProvider4;

    public SwitchingProvider viewModelProvider5;

    public SwitchingProvider viewModelProvider6;

    public SwitchingProvider viewModelProvider7;

    public SwitchingProvider viewModelProvider8;

    public SwitchingProvider viewModelProvider9;

    public SwitchingProvider viewModelProvider10;

    public SwitchingProvider viewModelProvider11;

    public SwitchingProvider viewModelProvider12;

    public SwitchingProvider viewModelProvider13;

    public SwitchingProvider viewModelProvider14;

    public SwitchingProvider viewModelProvider15;

    public SwitchingProvider viewModelProvider16;

    public SwitchingProvider viewModelProvider17;

    public SwitchingProvider viewModelProvider18;

    @SuppressWarnings("unchecked")
    @Override
    public Map getHiltViewModelMap() {
        // Rebuilds the map on every call, sized for its nineteen entries.
        MapBuilder builder = MapBuilder.newMapBuilder(19);
        // Keys must match ActivityComponentImpl.getViewModelKeys, so that a class listed there
        // finds its provider here.
        builder.put("app.destinations.PrefsViewModel", viewModelProvider0);
        builder.put("app.renlavio.setup.OnboardingViewModel", viewModelProvider1);
        builder.put("app.renlavio.ui2.SetupViewModel", viewModelProvider2);
        builder.put("dashboard.DashboardViewModel", viewModelProvider3);
        builder.put("app.dayclose.DayCloseViewModel", viewModelProvider4);
        builder.put("analytics.ReportViewModel", viewModelProvider5);
        builder.put("app.settings.AccountViewModel", viewModelProvider6);
        builder.put("app.feedback.FeedbackViewModel", viewModelProvider7);
        builder.put("app.renlavio.ui.JoinViewModel", viewModelProvider8);
        builder.put("a7.v", viewModelProvider9);
        builder.put("app.transactions.TransactionListViewModel", viewModelProvider10);
        builder.put("app.forfait.ui.OperatorViewModel", viewModelProvider11);
        builder.put("ussd.ui.ForfaitCallbacks", viewModelProvider12);
        builder.put("app.forfait.ui.EditorViewModel", viewModelProvider13);
        builder.put("app.forfait.ui.OperatorsViewModel", viewModelProvider14);
        builder.put("app.dayclose.DayOpenViewModel", viewModelProvider15);
        builder.put("app.transactions.TransactionViewModel", viewModelProvider16);
        builder.put("app.export.SmsLogViewModel", viewModelProvider17);
        builder.put("app.dial.UssdViewModel", viewModelProvider18);
        // Looked up by the view model class's name.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        // Returns the same immutable empty map on every call, since no view model here has an
        // assisted factory.
        return Collections.emptyMap();
    }

}
