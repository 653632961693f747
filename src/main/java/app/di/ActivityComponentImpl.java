package app.di;

import app.view.ViewBuilder;
import inject.KeyMap;
import inject.MapBuilder;
import pointer.input.ComponentBuilder;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Map;

/**
 * Activity-level component. It keeps its parent components so the builders it creates can reach
 * singleton and retained bindings.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {

    /**
     * Refers to this instance and is passed to the fragment builder as the activity component.
     */
    public final ActivityComponentImpl activityCImpl = this;

    public final ApplicationComponent singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public ActivityComponentImpl(ApplicationComponent singletonCImpl,
                                 ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call creates a new ViewModelComponentBuilderImpl. No builder is cached between
        // calls.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Keys of the view models that have Hilt bindings.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map getViewModelKeys() {
        // Holds 19 keys, the same 19 keys, in the same order, that
        // ViewModelComponentImpl.getHiltViewModelMap maps to providers. Adding or removing a key
        // here needs the matching change there.
        MapBuilder builder = new MapBuilder(19);
        // Values are only presence markers. Only the key set carries meaning.
        Boolean present = Boolean.TRUE;
        Map keys = builder.contributions;
        keys.put("t6.q", present);
        keys.put("u6.q", present);
        keys.put("v6.g", present);
        keys.put("v6.m", present);
        keys.put("w6.j", present);
        keys.put("x6.f", present);
        keys.put("y6.j", present);
        keys.put("q6.p", present);
        keys.put("a7.n", present);
        keys.put("a7.v", present);
        keys.put("s6.q", present);
        keys.put("b7.m", present);
        keys.put("c7.o", present);
        keys.put("c7.v", present);
        keys.put("c7.a0", present);
        keys.put("d7.y", present);
        keys.put("e7.i", present);
        keys.put("f7.h", present);
        keys.put("f7.j", present);
        // The map is never empty here, so callers always get an unmodifiable view wrapped in
        // KeyMap.
        Map map = keys.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(keys);
        return new KeyMap(map);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Views get a fresh ViewBuilder that holds no component references.
        return new ViewBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment builder receives all three parent components.
        return new ComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }


}
