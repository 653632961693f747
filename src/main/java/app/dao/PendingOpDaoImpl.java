/*
 * Stores and reads the pending_ops outbound queue through Room. Inserts bind an entity into a
 * prepared INSERT. Reads, status updates and purges build queries or pass arguments to callables
 * that CoroutinesRoom runs, with the write paths inside a transaction. The constructor fills the
 * inherited DaoHolder fields once, and those callables take their database and statements from
 * this instance.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.DaoHolder;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.dao.PendingOpDao;
import com.cysarel.renlavio.data.local.entity.PendingOpEntity;

import kotlin.coroutines.Continuation;
import model.PendingOpStatus;

/** Room DAO for pending_ops: the outbound queue. Type and status are stored by name. */
public final class PendingOpDaoImpl extends DaoHolder implements PendingOpDao {
    public PendingOpDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new EntityInsertionAdapter<PendingOpEntity>(appDatabase_Impl) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns the row id, while a nonzero
                // id is inserted as given. OR ABORT makes a conflicting row fail the insert with
                // an exception rather than replace the row already stored.
                return "INSERT OR ABORT INTO `pending_ops` (`id`,`type`,`payloadJson`,`status`,`attempts`,`lastError`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PendingOpEntity entity) {
                // The indexes follow the column list in createQuery, from 1 for id to 8 for
                // updatedAt.
                statement.bindLong(1, entity.getId());
                // type and status are bound with name(), so renaming an enum constant changes the
                // stored text, and rows written earlier keep the old name.
                statement.bindString(2, entity.getType().name());
                statement.bindString(3, entity.getPayloadJson());
                statement.bindString(4, entity.getStatus().name());
                statement.bindLong(5, entity.getAttempts());
                // lastError is bound through Binding.text rather than bindString, unlike the other
                // text columns.
                Binding.text(statement, 6, entity.getLastError());
                statement.bindLong(7, entity.getCreatedAt());
                statement.bindLong(8, entity.getUpdatedAt());
            }
        };
        this.updateStatement = new DaoSharedStatement(appDatabase_Impl, 0);
        this.deleteStatement = new DaoSharedStatement(appDatabase_Impl, 1);
    }

    @Override
    public Object insert(PendingOpEntity entity, Continuation continuation) {
        // true runs the insert inside a transaction.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DaoTaskCallable(this, 8, entity), continuation);
    }

    @Override
    public Object getPending(Continuation continuation) {
        // Every status other than DONE counts as pending. createdAt puts the oldest first, and id
        // breaks ties between rows created at the same moment so the order stays stable.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pending_ops WHERE status != ? ORDER BY createdAt, id", 1);
        // Compares against DONE.name(), the same text that bind stores for a status.
        query.bindString(1, PendingOpStatus.DONE.name());
        // false: this is a read and runs without a transaction.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new DaoTaskCallable(this, 9, query), continuation);
    }

    @Override
    public Object updateStatus(long id, PendingOpStatus status, int attempts, String lastError, long updatedAt, Continuation continuation) {
        // The row id is passed last to UpdateCallable, after the values to write.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new UpdateCallable(this, status, attempts, lastError, updatedAt, id), continuation);
    }

    @Override
    public Object purgeCompleted(Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DeleteCallable(0, this), continuation);
    }
}
