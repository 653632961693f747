/*
 * Records captured operator balances and reads back the newest one for an operator, either once or
 * as a flow. insert runs DaoTaskCallable kind 3 in a transaction. latest and observeLatest each
 * acquire their own query object for LATEST and pass it to OperatorBalanceSnapshotQueryCallable
 * with kind 0 or 1.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.RenlavioDaoHolder;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.dao.OperatorBalanceSnapshotDao;
import com.cysarel.renlavio.data.local.entity.OperatorBalanceSnapshotEntity;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

/** Room DAO for operator_balance_snapshots; the latest is the last captured. */
public final class OperatorBalanceSnapshotDaoImpl extends RenlavioDaoHolder implements OperatorBalanceSnapshotDao {
    /**
     * The newest capturedAt wins; on an equal capturedAt the higher id wins, which is normally the
     * later insert. For example, (50, id 7) beats (50, id 6).
     */
    private static final String LATEST = "SELECT * FROM operator_balance_snapshots WHERE operatorId = ? ORDER BY capturedAt DESC, id DESC LIMIT 1";

    public OperatorBalanceSnapshotDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new EntityInsertionAdapter<OperatorBalanceSnapshotEntity>(appDatabase_Impl) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL and gets a new id; an existing non-zero id makes the
                // insert abort.
                return "INSERT OR ABORT INTO `operator_balance_snapshots` (`id`,`operatorId`,`balance`,`source`,`capturedAt`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OperatorBalanceSnapshotEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getOperatorId());
                statement.bindLong(3, entity.getBalance());
                statement.bindString(4, entity.getSource());
                statement.bindLong(5, entity.getCapturedAt());
            }
        };
    }

    @Override
    public Object insert(OperatorBalanceSnapshotEntity snapshot, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DaoTaskCallable(this, 3, snapshot), continuation);
    }

    @Override
    public Object latest(String operatorId, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(LATEST, 1);
        query.bindString(1, operatorId);
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new OperatorBalanceSnapshotQueryCallable(this, query, 0), continuation);
    }

    @Override
    public Flow observeLatest(String operatorId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(LATEST, 1);
        query.bindString(1, operatorId);
        // Room re-runs the query on any change to operator_balance_snapshots, so a snapshot for
        // another operator also triggers a read.
        return CoroutinesRoom.createFlow((AppDatabase_Impl) this.database, false, new String[]{"operator_balance_snapshots"}, new OperatorBalanceSnapshotQueryCallable(this, query, 1));
    }
}
