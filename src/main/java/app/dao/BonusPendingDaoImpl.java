/*
 * Stores pending bonuses and reads the active ones through Room. The constructor builds an
 * insertion adapter and two reusable statements into the inherited fields. Each method hands a
 * callable holding this DAO to CoroutinesRoom.execute, which suspends the caller until the
 * callable has run. Writes pass true so they run in a transaction; reads acquire a RoomSQLiteQuery
 * with its placeholder count, bind the values and pass a kind that differs per query.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.DaoHolder;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.dao.BonusPendingDao;
import com.cysarel.renlavio.data.local.entity.BonusPendingEntity;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for bonus_pending. Writes run in a transaction; reads run the QueryCallable kinds.
 */
public final class BonusPendingDaoImpl extends DaoHolder implements BonusPendingDao {
    public BonusPendingDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new EntityInsertionAdapter<BonusPendingEntity>(appDatabase_Impl) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL so SQLite assigns a new id; a non-zero id that
                // already exists makes the OR ABORT insert fail.
                return "INSERT OR ABORT INTO `bonus_pending` (`id`,`transactionId`,`operatorId`,`typeName`,`baseMontant`,`reference`,`startedAt`,`expiresAt`,`consumedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BonusPendingEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTransactionId());
                statement.bindString(3, entity.getOperatorId());
                statement.bindString(4, entity.getTypeName());
                statement.bindLong(5, entity.getBaseMontant());
                // reference and consumedAt bind NULL when null, and a NULL consumedAt is what the
                // active queries below select.
                Binding.text(statement, 6, entity.getReference());
                statement.bindLong(7, entity.getStartedAt());
                statement.bindLong(8, entity.getExpiresAt());
                Binding.integer(statement, 9, entity.getConsumedAt());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(appDatabase_Impl) {
            @Override
            public String createQuery() {
                // An id with no row deletes nothing.
                return "DELETE FROM bonus_pending WHERE id = ?";
            }
        };
        this.longPairStatement = new SharedSQLiteStatement(appDatabase_Impl) {
            @Override
            public String createQuery() {
                return "UPDATE bonus_pending SET consumedAt = ? WHERE id = ?";
            }
        };
    }

    @Override
    public Object insert(BonusPendingEntity entity, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DaoTaskCallable(this, 0, entity), continuation);
    }

    @Override
    public Object findActive(long now, Continuation continuation) {
        // Active means unconsumed and expiring strictly after now: with now 1000, expiresAt 1000
        // is excluded and 1001 is included. Oldest start comes first, with id breaking ties.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bonus_pending WHERE consumedAt IS NULL AND expiresAt > ? ORDER BY startedAt, id", 1);
        query.bindLong(1, now);
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new QueryCallable(this, query, 0), continuation);
    }

    @Override
    public Object countActive(long now, Continuation continuation) {
        // This uses the same WHERE as findActive, so for the same now and data the count equals
        // the length of that list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM bonus_pending WHERE consumedAt IS NULL AND expiresAt > ?", 1);
        query.bindLong(1, now);
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new QueryCallable(this, query, 1), continuation);
    }

    @Override
    public Object findAllIds(Continuation continuation) {
        // Every row, consumed or expired ones included, in ascending id order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM bonus_pending ORDER BY id", 0);
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new QueryCallable(this, query, 2), continuation);
    }

    @Override
    public Object delete(long id, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DeleteByIdCallable(this, id), continuation);
    }

    @Override
    public Object markConsumed(long id, long consumedAt, Continuation continuation) {
        // The statement's first placeholder is the value, the second the id.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new LongPairUpdateCallable(this, consumedAt, id, 0), continuation);
    }
}
