package app.di;

import inject.KeyMap;
import inject.MapBuilder;

import java.util.Collections;
import java.util.Map;

/**
 * View model component whose map links each view model key to its SwitchingProvider.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {

    /**
     * The provider fields are null until ViewModelComponentBuilderImpl.build assigns all 19 of
     * them.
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
        // Capacity 19 matches the 19 entries. Keys and order must stay in step with
        // ActivityComponentImpl.getViewModelKeys.
        MapBuilder builder = new MapBuilder(19);
        Map providers = builder.contributions;
        providers.put("t6.q", viewModelProvider0);
        providers.put("u6.q", viewModelProvider1);
        providers.put("v6.g", viewModelProvider2);
        providers.put("v6.m", viewModelProvider3);
        providers.put("w6.j", viewModelProvider4);
        providers.put("x6.f", viewModelProvider5);
        providers.put("y6.j", viewModelProvider6);
        providers.put("q6.p", viewModelProvider7);
        providers.put("a7.n", viewModelProvider8);
        providers.put("a7.v", viewModelProvider9);
        providers.put("s6.q", viewModelProvider10);
        providers.put("b7.m", viewModelProvider11);
        providers.put("c7.o", viewModelProvider12);
        providers.put("c7.v", viewModelProvider13);
        providers.put("c7.a0", viewModelProvider14);
        providers.put("d7.y", viewModelProvider15);
        providers.put("e7.i", viewModelProvider16);
        providers.put("f7.h", viewModelProvider17);
        providers.put("f7.j", viewModelProvider18);
        // The map is never empty here, so callers always get an unmodifiable view wrapped in
        // KeyMap.
        Map map = providers.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(providers);
        return new KeyMap(map);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        // The assisted map is always empty.
        return Collections.emptyMap();
    }

}
