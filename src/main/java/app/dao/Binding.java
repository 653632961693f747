/*
 * Null-aware binders that the DAO adapters use for nullable columns; indexes are 1-based SQLite
 * placeholder positions.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Binds a nullable column value the way Room does: null becomes SQL NULL. */
final class Binding {
    private Binding() {}

    static void text(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void integer(SupportSQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            // Accepts any Number: longValue widens an Integer and truncates a fraction.
            statement.bindLong(index, value.longValue());
        }
    }
}
