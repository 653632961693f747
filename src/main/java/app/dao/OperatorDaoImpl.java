/*
 * Persists operators, their forfaits and balance adjustments through Room. The constructor fills
 * the AppDaoHolder fields with five insertion adapters and one delete statement. The adapters are
 * built from two shared column lists, so upsert and plain insert differ only in the conflict
 * clause. One-shot reads go through read() with an OperatorQueryCallable and observing reads go
 * through createFlow, while writes run InsertCallable or DaoTaskCallable inside a transaction.
 * getAdjustments is the one read that maps its cursor itself.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.dao.OperatorDao;
import com.cysarel.renlavio.data.local.entity.ForfaitEntity;
import com.cysarel.renlavio.data.local.entity.OperatorBalanceAdjustmentEntity;
import com.cysarel.renlavio.data.local.entity.OperatorEntity;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for operators, forfaits and operator_balance_adjustments. List upserts replace by
 * primary key; single inserts fail on an existing key.
 */
public final class OperatorDaoImpl extends AppDaoHolder implements OperatorDao {
    /**
     * The string starts with a space and has no verb, so the adapters prepend "INSERT OR REPLACE"
     * or "INSERT OR ABORT". Its 11 placeholders follow bindOperator's order. operatorId is bound
     * as given, with no nullif, so the caller chooses the key.
     */
    private static final String OPERATOR_INSERT = " INTO `operators` (`operatorId`,`name`,`senderFragmentsCsv`,`windowMinutes`,`ussdPrefix`,`balanceUssd`,`balancePattern`,`ussdTemplatesJson`,`patternsJson`,`patternsBonusJson`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Forfaits use the same scheme, with eight placeholders in bindForfait's order and a
     * caller-given string id.
     */
    private static final String FORFAIT_INSERT = " INTO `forfaits` (`id`,`operatorId`,`label`,`priceMga`,`ussdValue`,`active`,`updatedAt`,`groupName`) VALUES (?,?,?,?,?,?,?,?)";
    private static final String ALL_OPERATORS = "SELECT * FROM operators ORDER BY name";

    public OperatorDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.operatorUpsertAdapter = new EntityInsertionAdapter<OperatorEntity>(appDatabase_Impl) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE" + OPERATOR_INSERT;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OperatorEntity entity) {
                bindOperator(statement, entity);
            }
        };
        this.operatorInsertAdapter = new EntityInsertionAdapter<OperatorEntity>(appDatabase_Impl) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT" + OPERATOR_INSERT;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OperatorEntity entity) {
                bindOperator(statement, entity);
            }
        };
        this.forfaitUpsertAdapter = new EntityInsertionAdapter<ForfaitEntity>(appDatabase_Impl) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE" + FORFAIT_INSERT;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ForfaitEntity entity) {
                bindForfait(statement, entity);
            }
        };
        this.forfaitInsertAdapter = new EntityInsertionAdapter<ForfaitEntity>(appDatabase_Impl) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT" + FORFAIT_INSERT;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ForfaitEntity entity) {
                bindForfait(statement, entity);
            }
        };
        this.balanceAdjustmentInsertAdapter = new EntityInsertionAdapter<OperatorBalanceAdjustmentEntity>(appDatabase_Impl) {
            @Override
            public String createQuery() {
                // nullif gives an id of 0 a fresh id from SQLite, as in the other tables.
                return "INSERT OR ABORT INTO `operator_balance_adjustments` (`id`,`operatorId`,`amountMga`,`reason`,`createdAt`,`pushed`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OperatorBalanceAdjustmentEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getOperatorId());
                statement.bindLong(3, entity.getAmountMga());
                Binding.text(statement, 4, entity.getReason());
                statement.bindLong(5, entity.getCreatedAt());
                // The boolean is stored as 1 or 0, and getAdjustments reads any non-zero value
                // back as true.
                statement.bindLong(6, entity.getPushed() ? 1L : 0L);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(appDatabase_Impl) {
            @Override
            public String createQuery() {
                // An id with no row deletes nothing.
                return "DELETE FROM forfaits WHERE id = ?";
            }
        };
    }

    /**
     * Shared by both operator adapters so they bind identically; the indexes must match
     * OPERATOR_INSERT's column order.
     */
    static void bindOperator(SupportSQLiteStatement statement, OperatorEntity entity) {
        statement.bindString(1, entity.getOperatorId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getSenderFragmentsCsv());
        statement.bindLong(4, entity.getWindowMinutes());
        // ussdPrefix, balanceUssd and balancePattern bind NULL when absent.
        Binding.text(statement, 5, entity.getUssdPrefix());
        Binding.text(statement, 6, entity.getBalanceUssd());
        Binding.text(statement, 7, entity.getBalancePattern());
        statement.bindString(8, entity.getUssdTemplatesJson());
        statement.bindString(9, entity.getPatternsJson());
        statement.bindString(10, entity.getPatternsBonusJson());
        statement.bindLong(11, entity.getUpdatedAt());
    }

    static void bindForfait(SupportSQLiteStatement statement, ForfaitEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getOperatorId());
        statement.bindString(3, entity.getLabel());
        statement.bindLong(4, entity.getPriceMga());
        statement.bindString(5, entity.getUssdValue());
        // active is stored as 1 or 0, and getActiveForfaits matches it by binding 1.
        statement.bindLong(6, entity.getActive() ? 1L : 0L);
        statement.bindLong(7, entity.getUpdatedAt());
        Binding.text(statement, 8, entity.getGroupName());
    }

    /**
     * Shared path for one-shot reads, run with no transaction and the caller's kind (0, 2, 3 or
     * 5); the flows use kinds 1 and 4 through createFlow instead.
     */
    private Object read(RoomSQLiteQuery query, int kind, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new OperatorQueryCallable(this, query, kind), continuation);
    }

    @Override
    public Object getAll(Continuation continuation) {
        return read(RoomSQLiteQuery.acquire(ALL_OPERATORS, 0), 0, continuation);
    }

    @Override
    public Object getAllOperators(Continuation continuation) {
        return getAll(continuation);
    }

    @Override
    public Flow observeAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(ALL_OPERATORS, 0);
        // The flow re-queries whenever the operators table changes and emits the whole sorted list
        // again.
        return CoroutinesRoom.createFlow((AppDatabase_Impl) this.database, false, new String[]{"operators"}, new OperatorQueryCallable(this, query, 1));
    }

    @Override
    public Object getById(String operatorId, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM operators WHERE operatorId = ?", 1);
        query.bindString(1, operatorId);
        return read(query, 2, continuation);
    }

    @Override
    public Object findById(String operatorId, Continuation continuation) {
        // Alias with the same query and kind as getById, as is getOperator below.
        return getById(operatorId, continuation);
    }

    @Override
    public Object getOperator(String operatorId, Continuation continuation) {
        return getById(operatorId, continuation);
    }

    @Override
    public Object getActiveForfaits(String operatorId, Continuation continuation) {
        // active is bound as 1, matching how bindForfait stores true; the cheapest come first,
        // with label breaking price ties.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM forfaits WHERE operatorId = ? AND active = ? ORDER BY priceMga, label", 2);
        query.bindString(1, operatorId);
        query.bindLong(2, 1L);
        return read(query, 3, continuation);
    }

    @Override
    public Flow observeForfaits() {
        // Returns all forfaits, active or not, ordered by operator, then price, then label, and
        // re-emits on any change to forfaits.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM forfaits ORDER BY operatorId, priceMga, label", 0);
        return CoroutinesRoom.createFlow((AppDatabase_Impl) this.database, false, new String[]{"forfaits"}, new OperatorQueryCallable(this, query, 4));
    }

    @Override
    public Object getBalance(String operatorId, Continuation continuation) {
        // COALESCE turns the NULL SUM of no rows into 0, so an operator without adjustments has a
        // balance of 0; adjustments of +5000 and -1200 give 3800.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COALESCE(SUM(amountMga), 0) FROM operator_balance_adjustments WHERE operatorId = ?", 1);
        query.bindString(1, operatorId);
        return read(query, 5, continuation);
    }

    @Override
    public Object upsertAll(List operators, Continuation continuation) {
        // The list is copied at call time, so later caller changes do not reach the write.
        // InsertCallable kind 0 takes the operator list and kind 1 below takes the forfait list,
        // each in one transaction.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new InsertCallable(this, new ArrayList(operators), 0), continuation);
    }

    @Override
    public Object upsertForfaits(List forfaits, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new InsertCallable(this, new ArrayList(forfaits), 1), continuation);
    }

    @Override
    public Object deleteById(String id, Continuation continuation) {
        // DaoTaskCallable kinds are numbered across DAOs: 0 is the bonus insert, 1 and 2 are fee
        // configs, 3 is snapshots, and 4 to 7 are here.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DaoTaskCallable(this, 4, id), continuation);
    }

    @Override
    public Object getAdjustments(String operatorId, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM operator_balance_adjustments WHERE operatorId = ? ORDER BY createdAt DESC, id DESC", 1);
        query.bindString(1, operatorId);
        // This read maps its rows inline rather than through OperatorQueryCallable. The
        // cancellation signal lets Room cancel the running query when the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, DBUtil.createCancellationSignal(), () -> {
            Cursor cursor = DBUtil.query((AppDatabase_Impl) this.database, query, false, null);
            try {
                // Column indexes are looked up by name once before the loop; a missing column
                // throws IllegalArgumentException.
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int op = CursorUtil.getColumnIndexOrThrow(cursor, "operatorId");
                int amount = CursorUtil.getColumnIndexOrThrow(cursor, "amountMga");
                int reason = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                int createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int pushed = CursorUtil.getColumnIndexOrThrow(cursor, "pushed");
                // The list is presized to the row count; an operator without adjustments yields an
                // empty list.
                List<OperatorBalanceAdjustmentEntity> rows = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Constructor arguments follow the table's column order; a NULL reason maps to
                    // null, and pushed is true for any non-zero value.
                    rows.add(new OperatorBalanceAdjustmentEntity(cursor.getLong(id), cursor.getString(op), cursor.getInt(amount),
                            cursor.isNull(reason) ? null : cursor.getString(reason), cursor.getLong(createdAt), cursor.getInt(pushed) != 0));
                }
                return rows;
            } finally {
                // The finally block closes the cursor and releases the query to Room's pool even
                // if mapping throws, so the query must not be used after this.
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object insert(OperatorEntity operator, Continuation continuation) {
        // Each single insert has its own DaoTaskCallable kind: 5 for an operator, 6 for a forfait,
        // 7 for an adjustment.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DaoTaskCallable(this, 5, operator), continuation);
    }

    @Override
    public Object insertForfait(ForfaitEntity forfait, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DaoTaskCallable(this, 6, forfait), continuation);
    }

    @Override
    public Object insertAdjustment(OperatorBalanceAdjustmentEntity adjustment, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DaoTaskCallable(this, 7, adjustment), continuation);
    }
}
