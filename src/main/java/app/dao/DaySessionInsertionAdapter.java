/*
 * Maps a DaySessionEntity onto an INSERT row. Its static binder also feeds the update adapter, so
 * changing a position here changes both statements.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysarel.renlavio.data.local.entity.DaySessionEntity;

/** Inserts a day session; a second session for the same dayKey is ignored (the id returned is -1). */
public final class DaySessionInsertionAdapter extends EntityInsertionAdapter<DaySessionEntity> {
    public DaySessionInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif makes an id of 0 NULL so SQLite assigns one; the update reuses slot 1 as its SET
        // id with the real id.
        return "INSERT OR IGNORE INTO `day_sessions` (`id`,`dayKey`,`openedAt`,`closedAt`,`startCash`,`startMvola`,`startAirtel`,`startOrange`,`endCash`,`endMvola`,`endAirtel`,`endOrange`,`note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DaySessionEntity entity) {
        bindColumns(statement, entity);
    }

    /** Binds the 13 columns in table order; the update adapter binds the id after them. */
    static void bindColumns(SupportSQLiteStatement statement, DaySessionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getDayKey());
        statement.bindLong(3, entity.getOpenedAt());
        // A NULL closedAt marks the session open, which is what the open-session query selects.
        Binding.integer(statement, 4, entity.getClosedAt());
        statement.bindLong(5, entity.getStartCash());
        statement.bindLong(6, entity.getStartMvola());
        statement.bindLong(7, entity.getStartAirtel());
        statement.bindLong(8, entity.getStartOrange());
        // End values may be null and bind NULL, while the start values are bound with bindLong
        // every time.
        Binding.integer(statement, 9, entity.getEndCash());
        Binding.integer(statement, 10, entity.getEndMvola());
        Binding.integer(statement, 11, entity.getEndAirtel());
        Binding.integer(statement, 12, entity.getEndOrange());
        Binding.text(statement, 13, entity.getNote());
    }
}
