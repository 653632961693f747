/*
 * Reads and writes day sessions through Room. The constructor stores the database, an insertion
 * adapter and an update adapter. Each method wraps its work in a DaySessionQueryCallable (kinds 0
 * to 2) or a DaySessionWriteCallable (0 insert, 1 update), which CoroutinesRoom runs, with writes
 * inside a transaction.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.dao.DaySessionDao;
import com.cysarel.renlavio.data.local.entity.DaySessionEntity;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

/** Room DAO for day_sessions: one session per dayKey, open while closedAt is NULL. */
public final class DaySessionDaoImpl extends DaoState implements DaySessionDao {
    /**
     * With several rows open, only the one opened last is returned; when none is open, no row
     * comes back.
     */
    private static final String OPEN_SESSION = "SELECT * FROM day_sessions WHERE closedAt IS NULL ORDER BY openedAt DESC LIMIT 1";

    public DaySessionDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new DaySessionInsertionAdapter(appDatabase_Impl);
        this.updater = new DaySessionDeletionOrUpdateAdapter(appDatabase_Impl);
    }

    @Override
    public Object getOpenSession(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(OPEN_SESSION, 0);
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new DaySessionQueryCallable(this, query, 0), continuation);
    }

    @Override
    public Object findOpenSession(Continuation continuation) {
        // Alias of getOpenSession, with the same query and the same kind.
        return getOpenSession(continuation);
    }

    @Override
    public Flow observeOpenSession() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(OPEN_SESSION, 0);
        // Room re-runs this query when day_sessions or transactions change, so a write to
        // transactions also re-emits the open session.
        return CoroutinesRoom.createFlow((AppDatabase_Impl) this.database, false, new String[]{"day_sessions", "transactions"}, new DaySessionQueryCallable(this, query, 1));
    }

    @Override
    public Object getByDayKey(String dayKey, Continuation continuation) {
        // Exact match on dayKey, returning at most one row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM day_sessions WHERE dayKey = ? LIMIT 1", 1);
        query.bindString(1, dayKey);
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new DaySessionQueryCallable(this, query, 2), continuation);
    }

    @Override
    public Object insert(DaySessionEntity entity, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DaySessionWriteCallable(this, entity, 0), continuation);
    }

    @Override
    public Object update(DaySessionEntity entity, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DaySessionWriteCallable(this, entity, 1), continuation);
    }
}
