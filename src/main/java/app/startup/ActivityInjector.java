package app.startup;

/** Hilt's injector of MainActivity (MainActivity_GeneratedInjector). MainActivity injects no field, so it has no member. */
public interface ActivityInjector {
}
