/*
 * Builds the UPDATE that Room runs for a changed day session, reusing the insert binder so both
 * statements share one placeholder order.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysarel.renlavio.data.local.entity.DaySessionEntity;

/** Updates a day session by id. */
public final class DaySessionDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<DaySessionEntity> {
    public DaySessionDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // SET id writes back the same id, so the row keeps its key; an unknown id updates nothing,
        // and a constraint clash aborts the statement.
        return "UPDATE OR ABORT `day_sessions` SET `id` = ?,`dayKey` = ?,`openedAt` = ?,`closedAt` = ?,`startCash` = ?,`startMvola` = ?,`startAirtel` = ?,`startOrange` = ?,`endCash` = ?,`endMvola` = ?,`endAirtel` = ?,`endOrange` = ?,`note` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DaySessionEntity entity) {
        DaySessionInsertionAdapter.bindColumns(statement, entity);
        // Slot 14 is the WHERE id, after the 13 values that bindColumns sets.
        statement.bindLong(14, entity.getId());
    }
}
