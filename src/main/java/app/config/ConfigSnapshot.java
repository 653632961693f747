package app.config;

import app.data.DaoHolder;
import java.util.HashMap;

// Copies the holder's maps so later changes to the holder do not affect this snapshot.
public final class ConfigSnapshot {
    public final HashMap primary;
    public final HashMap secondary;
    public final HashMap tertiary;
    public final HashMap quaternary;

    public ConfigSnapshot(DaoHolder source) {
        // Each map is copied shallowly: keys and values stay shared with the holder. A field that
        // is not a HashMap throws ClassCastException here.
        this.primary = new HashMap<>((HashMap) source.primary);
        this.secondary = new HashMap<>((HashMap) source.secondary);
        this.tertiary = new HashMap<>((HashMap) source.tertiary);
        this.quaternary = new HashMap<>((HashMap) source.quaternary);
    }
}
