/*
 * Keeps the ussd_pending table through Room. insert stores a dial with its expiry, getActive lists
 * the dials still open at a given time, and markConsumed links one dial to the transaction that
 * settled it. The insert adapter and the one-statement updater are built once in the constructor
 * and kept in the inherited fields that the callables read.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.EnumConverters;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.dao.UssdPendingDao;
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity;

import kotlin.coroutines.Continuation;

/** Room DAO for ussd_pending: dials waiting for their confirming SMS. */
public final class UssdPendingDaoImpl extends DaoState implements UssdPendingDao {
    public UssdPendingDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new EntityInsertionAdapter<UssdPendingEntity>(appDatabase_Impl) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns the row id; OR ABORT makes
                // a conflict throw instead of replacing a row.
                return "INSERT OR ABORT INTO `ussd_pending` (`id`,`operatorId`,`type`,`numeroClient`,`montantSaisi`,`forfaitLabel`,`ussdCode`,`simSlot`,`startedAt`,`expiresAt`,`consumedTransactionId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UssdPendingEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getOperatorId());
                Binding.text(statement, 3, EnumConverters.fromOperationType(entity.getType()));
                Binding.text(statement, 4, entity.getNumeroClient());
                // montantSaisi is bound through Binding.text here, whereas the transactions table
                // binds its montantSaisi through Binding.integer.
                Binding.text(statement, 5, entity.getMontantSaisi());
                Binding.text(statement, 6, entity.getForfaitLabel());
                statement.bindString(7, entity.getUssdCode());
                Binding.integer(statement, 8, entity.getSimSlot());
                statement.bindLong(9, entity.getStartedAt());
                statement.bindLong(10, entity.getExpiresAt());
                // getActive treats only a NULL consumedTransactionId as unconsumed, so an entity
                // inserted with a value here never counts as active.
                Binding.integer(statement, 11, entity.getConsumedTransactionId());
            }
        };
        // SharedSQLiteStatement lets Room compile this UPDATE once and reuse it across calls
        // instead of preparing it each time.
        this.updater = new SharedSQLiteStatement(appDatabase_Impl) {
            @Override
            public String createQuery() {
                return "UPDATE ussd_pending SET consumedTransactionId = ? WHERE id = ?";
            }
        };
    }

    @Override
    public Object insert(UssdPendingEntity entity, Continuation continuation) {
        // true runs the insert inside a transaction.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DaoTaskCallable(this, 12, entity), continuation);
    }

    @Override
    public Object getActive(long now, Continuation continuation) {
        // A dial is active while it is unconsumed and expiresAt is strictly after now; with now =
        // 1000, a row expiring at 1000 is already left out. The latest start comes first, and id
        // breaks ties.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ussd_pending WHERE consumedTransactionId IS NULL AND expiresAt > ? ORDER BY startedAt DESC, id DESC", 1);
        query.bindLong(1, now);
        // false: a plain read with no transaction.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new DaoTaskCallable(this, 13, query), continuation);
    }

    @Override
    public Object markConsumed(long id, long transactionId, Continuation continuation) {
        // The statement's first placeholder is the transaction id, the second the row id.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new LongPairUpdateCallable(this, transactionId, id, 1), continuation);
    }
}
