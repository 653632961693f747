/*
 * Maps the first row of a query result onto an OperatorBalanceSnapshotEntity, returning null when
 * there are no rows. The database comes from the RenlavioDaoHolder and is cast to AppDatabase_Impl
 * on each call. Both branches read the same five columns in the same way and close the cursor in a
 * finally block. Kind 0 also releases the query there, while the default branch keeps it, and
 * finalize releases it when kind is 1.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.core.RenlavioDaoHolder;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.entity.OperatorBalanceSnapshotEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OperatorBalanceSnapshotQueryCallable implements Callable<Object> {
  // 0 selects the branch that releases the query; every other value, not only 1, goes to the
  // default branch, which keeps it.
  public final int kind;

  public final RenlavioDaoHolder holder;

  public final RoomSQLiteQuery query;

  public OperatorBalanceSnapshotQueryCallable(final RenlavioDaoHolder holder,
      final RoomSQLiteQuery query, final int kind) {
    this.kind = kind;
    this.holder = holder;
    this.query = query;
  }

  @Override
  public Object call() {
    switch (kind) {
      case 0 -> {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) holder.database, query, false, null);
        try {
          // Indexes are resolved before moveToFirst, so a result lacking any of the five columns
          // throws even when it is empty.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfCapturedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedAt");
          final OperatorBalanceSnapshotEntity _result;
          // Only the first row is mapped; an empty result gives null, and later rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOperatorId;
            // operatorId and source are read with getString and no isNull test, and balance goes
            // straight into a primitive int.
            _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
            final int _tmpBalance;
            _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final long _tmpCapturedAt;
            _tmpCapturedAt = _cursor.getLong(_cursorIndexOfCapturedAt);
            // Arguments are positional: id, operatorId, balance, source, capturedAt. operatorId
            // and source are both String, so swapping them would compile and store each in the
            // other's field.
            _result = new OperatorBalanceSnapshotEntity(_tmpId,_tmpOperatorId,_tmpBalance,_tmpSource,_tmpCapturedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed first, then the query is released, on both the return path and
          // the exception path.
          query.release();
        }
      }
      default -> {
        final Cursor _cursor_1 = DBUtil.query((AppDatabase_Impl) holder.database, query, false, null);
        try {
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "id");
          final int _cursorIndexOfOperatorId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "operatorId");
          final int _cursorIndexOfBalance_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "balance");
          final int _cursorIndexOfSource_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "source");
          final int _cursorIndexOfCapturedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "capturedAt");
          final OperatorBalanceSnapshotEntity _result_1;
          if (_cursor_1.moveToFirst()) {
            final long _tmpId_1;
            _tmpId_1 = _cursor_1.getLong(_cursorIndexOfId_1);
            final String _tmpOperatorId_1;
            _tmpOperatorId_1 = _cursor_1.getString(_cursorIndexOfOperatorId_1);
            final int _tmpBalance_1;
            _tmpBalance_1 = _cursor_1.getInt(_cursorIndexOfBalance_1);
            final String _tmpSource_1;
            _tmpSource_1 = _cursor_1.getString(_cursorIndexOfSource_1);
            final long _tmpCapturedAt_1;
            _tmpCapturedAt_1 = _cursor_1.getLong(_cursorIndexOfCapturedAt_1);
            _result_1 = new OperatorBalanceSnapshotEntity(_tmpId_1,_tmpOperatorId_1,_tmpBalance_1,_tmpSource_1,_tmpCapturedAt_1);
          } else {
            _result_1 = null;
          }
          return _result_1;
        } finally {
          // The query stays bound here, so the same instance can run it again on a later call.
          _cursor_1.close();
        }
      }
    }
  }

  // Kind 1 reuses its query across calls, so the query is only released here.
  @Override
  public void finalize() throws Throwable {
    switch (kind) {
      case 1:
        query.release();
        break;
      default:
        super.finalize();
        break;
    }
  }
}
