/*
 * Reads and writes the transactions table through Room. Insert and update bind all eighteen
 * columns through one shared helper, so the INSERT and UPDATE statements stay in step. The window
 * queries share one binder that fixes the argument order. Each read builds a RoomSQLiteQuery and
 * passes it with a kind number to TransactionQuery, which CoroutinesRoom runs. observeRecent
 * instead returns a Flow that Room runs again whenever the transactions table changes.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.EnumConverters;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.dao.TransactionDao;
import com.cysarel.renlavio.data.local.entity.TransactionEntity;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for transactions. Sums, count and lookups run the TransactionQuery kinds; a time window
 * is createdAt >= from and createdAt < to.
 */
public final class TransactionDaoImpl extends DaoState implements TransactionDao {
    public TransactionDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new EntityInsertionAdapter<TransactionEntity>(appDatabase_Impl) {
            @Override
            public String createQuery() {
                // The column list must match bindColumns index by index. The id at position 1 goes
                // through nullif, so an id of 0 asks SQLite for a new id.
                return "INSERT OR ABORT INTO `transactions` (`id`,`remoteId`,`operatorId`,`operatorName`,`type`,`numeroClient`,`montantSaisi`,`montant`,`frais`,`commission`,`solde`,`reference`,`smsBodyRaw`,`smsSender`,`forfaitLabel`,`status`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TransactionEntity entity) {
                bindColumns(statement, entity);
            }
        };
        this.updater = new EntityDeletionOrUpdateAdapter<TransactionEntity>(appDatabase_Impl) {
            @Override
            public String createQuery() {
                // The 18 SET placeholders are filled by bindColumns and the WHERE id is the 19th.
                // A row is matched on the entity's own id, which is also written back unchanged.
                return "UPDATE OR ABORT `transactions` SET `id` = ?,`remoteId` = ?,`operatorId` = ?,`operatorName` = ?,`type` = ?,`numeroClient` = ?,`montantSaisi` = ?,`montant` = ?,`frais` = ?,`commission` = ?,`solde` = ?,`reference` = ?,`smsBodyRaw` = ?,`smsSender` = ?,`forfaitLabel` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TransactionEntity entity) {
                bindColumns(statement, entity);
                // If index 19 were left unbound, SQLite would treat it as NULL and the update
                // would match no row.
                statement.bindLong(19, entity.getId());
            }
        };
    }

    /** Binds the 18 columns in table order. */
    static void bindColumns(SupportSQLiteStatement statement, TransactionEntity entity) {
        statement.bindLong(1, entity.getId());
        Binding.text(statement, 2, entity.getRemoteId());
        statement.bindString(3, entity.getOperatorId());
        statement.bindString(4, entity.getOperatorName());
        // type goes through EnumConverters.fromOperationType, while status at index 16 uses
        // name(), so the two enums are stored by different rules.
        Binding.text(statement, 5, EnumConverters.fromOperationType(entity.getType()));
        Binding.text(statement, 6, entity.getNumeroClient());
        // montantSaisi, frais, commission and solde go through Binding.integer, while montant at
        // index 8 uses bindLong directly.
        Binding.integer(statement, 7, entity.getMontantSaisi());
        statement.bindLong(8, entity.getMontant());
        Binding.integer(statement, 9, entity.getFrais());
        Binding.integer(statement, 10, entity.getCommission());
        Binding.integer(statement, 11, entity.getSolde());
        Binding.text(statement, 12, entity.getReference());
        Binding.text(statement, 13, entity.getSmsBodyRaw());
        Binding.text(statement, 14, entity.getSmsSender());
        Binding.text(statement, 15, entity.getForfaitLabel());
        statement.bindString(16, entity.getStatus().name());
        statement.bindLong(17, entity.getCreatedAt());
        statement.bindLong(18, entity.getUpdatedAt());
    }

    private Object window(String sql, String operatorId, String type, long from, long to, int kind, Continuation continuation) {
        // The argument count is 3 without a type and 4 with one, so a caller passes a null type
        // exactly when its SQL has no type placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, type == null ? 3 : 4);
        // Placeholders are filled from left to right: operatorId, then type if present, then from
        // and to. For sumCommission that gives 1 operatorId, 2 from, 3 to.
        int index = 1;
        query.bindString(index++, operatorId);
        if (type != null) {
            query.bindString(index++, type);
        }
        query.bindLong(index++, from);
        // to goes to the last index, 3 or 4. Because it is exclusive, the windows [from, to) and
        // [to, next) never count the same row twice.
        query.bindLong(index, to);
        // false means read-only with no transaction; the kind tells TransactionQuery how to read
        // the result.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new TransactionQuery(this, query, kind), continuation);
    }

    @Override
    public Object sum(String operatorId, String type, long from, long to, Continuation continuation) {
        // COALESCE turns the NULL that SUM gives over no rows into 0, so an empty window sums to
        // 0.
        return window("SELECT COALESCE(SUM(montant), 0) FROM transactions WHERE operatorId = ? AND type = ? AND createdAt >= ? AND createdAt < ?", operatorId, type, from, to, 0, continuation);
    }

    @Override
    public Object sumAmount(String operatorId, String type, long from, long to, Continuation continuation) {
        // Runs the same query and kind as sum.
        return sum(operatorId, type, from, to, continuation);
    }

    @Override
    public Object sumCommission(String operatorId, long from, long to, Continuation continuation) {
        // Has no type filter, so commission is summed over every type for the operator.
        return window("SELECT COALESCE(SUM(commission), 0) FROM transactions WHERE operatorId = ? AND createdAt >= ? AND createdAt < ?", operatorId, null, from, to, 1, continuation);
    }

    @Override
    public Object sumFees(String operatorId, long from, long to, Continuation continuation) {
        return window("SELECT COALESCE(SUM(frais), 0) FROM transactions WHERE operatorId = ? AND createdAt >= ? AND createdAt < ?", operatorId, null, from, to, 2, continuation);
    }

    @Override
    public Object countTransactions(String operatorId, long from, long to, Continuation continuation) {
        // COUNT(*) already gives 0 for no rows, so it needs no COALESCE.
        return window("SELECT COUNT(*) FROM transactions WHERE operatorId = ? AND createdAt >= ? AND createdAt < ?", operatorId, null, from, to, 3, continuation);
    }

    @Override
    public Object getById(long id, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE id = ?", 1);
        query.bindLong(1, id);
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new TransactionQuery(this, query, 4), continuation);
    }

    @Override
    public Object findByReference(String operatorId, String reference, Continuation continuation) {
        // LIMIT 1 caps the result at one row even if several transactions share a reference.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE operatorId = ? AND reference = ? LIMIT 1", 2);
        query.bindString(1, operatorId);
        query.bindString(2, reference);
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new TransactionQuery(this, query, 5), continuation);
    }

    @Override
    public Object findBySmsBody(String operatorId, String sender, String body, Continuation continuation) {
        // All three values must match exactly, including the whole raw body text.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE operatorId = ? AND smsSender = ? AND smsBodyRaw = ? LIMIT 1", 3);
        query.bindString(1, operatorId);
        query.bindString(2, sender);
        query.bindString(3, body);
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new TransactionQuery(this, query, 6), continuation);
    }

    @Override
    public Flow observeRecent(int limit) {
        // Newest first; id DESC orders transactions with the same createdAt, so the list keeps a
        // stable order between emissions.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM transactions ORDER BY createdAt DESC, id DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        // The query is bound once here, and this same callable and query serve every emission of
        // the Flow.
        return CoroutinesRoom.createFlow((AppDatabase_Impl) this.database, false, new String[]{"transactions"}, new TransactionQuery(this, query, 7));
    }

    @Override
    public Object insert(final TransactionEntity entity, Continuation continuation) {
        final AppDatabase_Impl db = (AppDatabase_Impl) this.database;
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            public Long call() {
                // The explicit transaction lets a failed insert roll back: if insertAndReturnId
                // throws, setTransactionSuccessful is skipped and endTransaction discards the
                // change.
                db.beginTransaction();
                try {
                    // Gives the row id of the new row, which is the id SQLite assigned when the
                    // entity's id was 0.
                    final Long _result = ((EntityInsertionAdapter) insertAdapter).insertAndReturnId(entity);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final TransactionEntity entity, Continuation continuation) {
        final AppDatabase_Impl db = (AppDatabase_Impl) this.database;
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                db.beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) updater).handle(entity);
                    db.setTransactionSuccessful();
                    // Unit.INSTANCE is the Kotlin result of a suspend function that returns
                    // nothing.
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
}
