/*
 * Turns the first row of a RoomSQLiteQuery result into a DaySessionEntity, or into null when the
 * result has no rows. call picks one of three branches by kind. All three map the same thirteen
 * columns with the same null handling and close their cursor in a finally block; they differ only
 * in whether query.release() also runs there. finalize completes that split, releasing the query
 * when kind is 1 and deferring to Object.finalize otherwise. The database is read from the shared
 * DaoState and cast to AppDatabase_Impl, so a dao holding a database of another type fails with
 * ClassCastException before any query runs.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.entity.DaySessionEntity;

import java.util.concurrent.Callable;

/**
 * Runs a single-row DaySessionEntity read against the database passed in as dao.database, on the calling
 * thread. Kind changes only how the query's lifetime ends: kind 0 and any kind above 1 release it
 * after one read, while kind 1 leaves the release to finalize.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaySessionQueryCallable implements Callable<Object> {
  // Read by both call and finalize. Only 0 and 1 have their own cases; every other value, negative
  // ones included, takes the default branch, which behaves exactly like 0.
  public final int kind;

  // Only its database field is used, and it is read afresh on each call, so whatever database the
  // DaoState holds at that moment is the one queried.
  public final DaoState dao;

  // Arrives already bound, since this class never binds arguments. For every kind but 1 it is
  // released at the end of call, so such an instance serves a single call, while kind 1 keeps it
  // bound for repeated calls.
  public final RoomSQLiteQuery query;

  public DaySessionQueryCallable(final DaoState dao, final RoomSQLiteQuery query,
      final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Object call() {
    // Arrow cases do not fall through, and each branch returns from inside its try, so the finally
    // block is the last code run on every path, including when a read throws.
    switch (kind) {
      case 0 -> {
        // Passing false tells DBUtil not to copy the cursor into memory, and null means no
        // cancellation signal, so the read runs to completion on the calling thread.
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) dao.database, query, false, null);
        try {
          // All thirteen indexes are resolved by name before the cursor moves. A result missing
          // any of these columns therefore throws IllegalArgumentException here even when it has
          // no rows, and the column order in the SELECT does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dayKey");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openedAt");
          final int _cursorIndexOfClosedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "closedAt");
          final int _cursorIndexOfStartCash = CursorUtil.getColumnIndexOrThrow(_cursor, "startCash");
          final int _cursorIndexOfStartMvola = CursorUtil.getColumnIndexOrThrow(_cursor, "startMvola");
          final int _cursorIndexOfStartAirtel = CursorUtil.getColumnIndexOrThrow(_cursor, "startAirtel");
          final int _cursorIndexOfStartOrange = CursorUtil.getColumnIndexOrThrow(_cursor, "startOrange");
          final int _cursorIndexOfEndCash = CursorUtil.getColumnIndexOrThrow(_cursor, "endCash");
          final int _cursorIndexOfEndMvola = CursorUtil.getColumnIndexOrThrow(_cursor, "endMvola");
          final int _cursorIndexOfEndAirtel = CursorUtil.getColumnIndexOrThrow(_cursor, "endAirtel");
          final int _cursorIndexOfEndOrange = CursorUtil.getColumnIndexOrThrow(_cursor, "endOrange");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final DaySessionEntity _result;
          // Only the first row is mapped: moveToFirst returns false on an empty result, which
          // gives null, and any rows after the first are never read.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id, dayKey, openedAt and the four start amounts have no isNull check, and the
            // numeric ones land in primitive long or int variables, which cannot hold null.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDayKey;
            _tmpDayKey = _cursor.getString(_cursorIndexOfDayKey);
            final long _tmpOpenedAt;
            _tmpOpenedAt = _cursor.getLong(_cursorIndexOfOpenedAt);
            final Long _tmpClosedAt;
            // closedAt is the one nullable timestamp: SQL NULL is tested first and becomes a null
            // Long, so a NULL is kept apart from a stored 0.
            if (_cursor.isNull(_cursorIndexOfClosedAt)) {
              _tmpClosedAt = null;
            } else {
              _tmpClosedAt = _cursor.getLong(_cursorIndexOfClosedAt);
            }
            final int _tmpStartCash;
            // The start amounts are required ints here, in contrast with the end amounts below,
            // each of which may be null.
            _tmpStartCash = _cursor.getInt(_cursorIndexOfStartCash);
            final int _tmpStartMvola;
            _tmpStartMvola = _cursor.getInt(_cursorIndexOfStartMvola);
            final int _tmpStartAirtel;
            _tmpStartAirtel = _cursor.getInt(_cursorIndexOfStartAirtel);
            final int _tmpStartOrange;
            _tmpStartOrange = _cursor.getInt(_cursorIndexOfStartOrange);
            final Integer _tmpEndCash;
            // Each end amount repeats the isNull test, so an unset figure stays null instead of
            // turning into 0: a stored endCash of 0 gives Integer 0, while NULL gives null.
            if (_cursor.isNull(_cursorIndexOfEndCash)) {
              _tmpEndCash = null;
            } else {
              _tmpEndCash = _cursor.getInt(_cursorIndexOfEndCash);
            }
            final Integer _tmpEndMvola;
            if (_cursor.isNull(_cursorIndexOfEndMvola)) {
              _tmpEndMvola = null;
            } else {
              _tmpEndMvola = _cursor.getInt(_cursorIndexOfEndMvola);
            }
            final Integer _tmpEndAirtel;
            if (_cursor.isNull(_cursorIndexOfEndAirtel)) {
              _tmpEndAirtel = null;
            } else {
              _tmpEndAirtel = _cursor.getInt(_cursorIndexOfEndAirtel);
            }
            final Integer _tmpEndOrange;
            if (_cursor.isNull(_cursorIndexOfEndOrange)) {
              _tmpEndOrange = null;
            } else {
              _tmpEndOrange = _cursor.getInt(_cursorIndexOfEndOrange);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            // Values go to the constructor by position: id, dayKey, openedAt, closedAt, the four
            // starts, the four ends, then note. Several neighbours share a type, such as startCash
            // and startMvola, both int, so a swapped argument here still compiles and silently
            // exchanges the two amounts.
            _result = new DaySessionEntity(_tmpId,_tmpDayKey,_tmpOpenedAt,_tmpClosedAt,_tmpStartCash,_tmpStartMvola,_tmpStartAirtel,_tmpStartOrange,_tmpEndCash,_tmpEndMvola,_tmpEndAirtel,_tmpEndOrange,_tmpNote);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both steps run on the normal
          // return as well as when a column lookup or read throws.
          _cursor.close();
          // Ends this instance's use of the query, so kind 0 does not rely on finalize for
          // cleanup.
          query.release();
        }
      }
      // Kind 1 maps the row exactly as kind 0 does; only its finally block differs.
      case 1 -> {
        final Cursor _cursor_1 = DBUtil.query((AppDatabase_Impl) dao.database, query, false, null);
        try {
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "id");
          final int _cursorIndexOfDayKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "dayKey");
          final int _cursorIndexOfOpenedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "openedAt");
          final int _cursorIndexOfClosedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "closedAt");
          final int _cursorIndexOfStartCash_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "startCash");
          final int _cursorIndexOfStartMvola_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "startMvola");
          final int _cursorIndexOfStartAirtel_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "startAirtel");
          final int _cursorIndexOfStartOrange_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "startOrange");
          final int _cursorIndexOfEndCash_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "endCash");
          final int _cursorIndexOfEndMvola_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "endMvola");
          final int _cursorIndexOfEndAirtel_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "endAirtel");
          final int _cursorIndexOfEndOrange_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "endOrange");
          final int _cursorIndexOfNote_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "note");
          final DaySessionEntity _result_1;
          if (_cursor_1.moveToFirst()) {
            final long _tmpId_1;
            _tmpId_1 = _cursor_1.getLong(_cursorIndexOfId_1);
            final String _tmpDayKey_1;
            _tmpDayKey_1 = _cursor_1.getString(_cursorIndexOfDayKey_1);
            final long _tmpOpenedAt_1;
            _tmpOpenedAt_1 = _cursor_1.getLong(_cursorIndexOfOpenedAt_1);
            final Long _tmpClosedAt_1;
            if (_cursor_1.isNull(_cursorIndexOfClosedAt_1)) {
              _tmpClosedAt_1 = null;
            } else {
              _tmpClosedAt_1 = _cursor_1.getLong(_cursorIndexOfClosedAt_1);
            }
            final int _tmpStartCash_1;
            _tmpStartCash_1 = _cursor_1.getInt(_cursorIndexOfStartCash_1);
            final int _tmpStartMvola_1;
            _tmpStartMvola_1 = _cursor_1.getInt(_cursorIndexOfStartMvola_1);
            final int _tmpStartAirtel_1;
            _tmpStartAirtel_1 = _cursor_1.getInt(_cursorIndexOfStartAirtel_1);
            final int _tmpStartOrange_1;
            _tmpStartOrange_1 = _cursor_1.getInt(_cursorIndexOfStartOrange_1);
            final Integer _tmpEndCash_1;
            if (_cursor_1.isNull(_cursorIndexOfEndCash_1)) {
              _tmpEndCash_1 = null;
            } else {
              _tmpEndCash_1 = _cursor_1.getInt(_cursorIndexOfEndCash_1);
            }
            final Integer _tmpEndMvola_1;
            if (_cursor_1.isNull(_cursorIndexOfEndMvola_1)) {
              _tmpEndMvola_1 = null;
            } else {
              _tmpEndMvola_1 = _cursor_1.getInt(_cursorIndexOfEndMvola_1);
            }
            final Integer _tmpEndAirtel_1;
            if (_cursor_1.isNull(_cursorIndexOfEndAirtel_1)) {
              _tmpEndAirtel_1 = null;
            } else {
              _tmpEndAirtel_1 = _cursor_1.getInt(_cursorIndexOfEndAirtel_1);
            }
            final Integer _tmpEndOrange_1;
            if (_cursor_1.isNull(_cursorIndexOfEndOrange_1)) {
              _tmpEndOrange_1 = null;
            } else {
              _tmpEndOrange_1 = _cursor_1.getInt(_cursorIndexOfEndOrange_1);
            }
            final String _tmpNote_1;
            if (_cursor_1.isNull(_cursorIndexOfNote_1)) {
              _tmpNote_1 = null;
            } else {
              _tmpNote_1 = _cursor_1.getString(_cursorIndexOfNote_1);
            }
            _result_1 = new DaySessionEntity(_tmpId_1,_tmpDayKey_1,_tmpOpenedAt_1,_tmpClosedAt_1,_tmpStartCash_1,_tmpStartMvola_1,_tmpStartAirtel_1,_tmpStartOrange_1,_tmpEndCash_1,_tmpEndMvola_1,_tmpEndAirtel_1,_tmpEndOrange_1,_tmpNote_1);
          } else {
            _result_1 = null;
          }
          return _result_1;
        } finally {
          // Only the cursor is closed; the query stays bound, so a later call on the same instance
          // runs the same statement again.
          _cursor_1.close();
        }
      }
      // Reached for every kind other than 0 and 1. It copies kind 0 line for line, including the
      // release of the query in its finally block.
      default -> {
        final Cursor _cursor_2 = DBUtil.query((AppDatabase_Impl) dao.database, query, false, null);
        try {
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "id");
          final int _cursorIndexOfDayKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "dayKey");
          final int _cursorIndexOfOpenedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "openedAt");
          final int _cursorIndexOfClosedAt_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "closedAt");
          final int _cursorIndexOfStartCash_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "startCash");
          final int _cursorIndexOfStartMvola_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "startMvola");
          final int _cursorIndexOfStartAirtel_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "startAirtel");
          final int _cursorIndexOfStartOrange_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "startOrange");
          final int _cursorIndexOfEndCash_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "endCash");
          final int _cursorIndexOfEndMvola_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "endMvola");
          final int _cursorIndexOfEndAirtel_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "endAirtel");
          final int _cursorIndexOfEndOrange_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "endOrange");
          final int _cursorIndexOfNote_2 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "note");
          final DaySessionEntity _result_2;
          if (_cursor_2.moveToFirst()) {
            final long _tmpId_2;
            _tmpId_2 = _cursor_2.getLong(_cursorIndexOfId_2);
            final String _tmpDayKey_2;
            _tmpDayKey_2 = _cursor_2.getString(_cursorIndexOfDayKey_2);
            final long _tmpOpenedAt_2;
            _tmpOpenedAt_2 = _cursor_2.getLong(_cursorIndexOfOpenedAt_2);
            final Long _tmpClosedAt_2;
            if (_cursor_2.isNull(_cursorIndexOfClosedAt_2)) {
              _tmpClosedAt_2 = null;
            } else {
              _tmpClosedAt_2 = _cursor_2.getLong(_cursorIndexOfClosedAt_2);
            }
            final int _tmpStartCash_2;
            _tmpStartCash_2 = _cursor_2.getInt(_cursorIndexOfStartCash_2);
            final int _tmpStartMvola_2;
            _tmpStartMvola_2 = _cursor_2.getInt(_cursorIndexOfStartMvola_2);
            final int _tmpStartAirtel_2;
            _tmpStartAirtel_2 = _cursor_2.getInt(_cursorIndexOfStartAirtel_2);
            final int _tmpStartOrange_2;
            _tmpStartOrange_2 = _cursor_2.getInt(_cursorIndexOfStartOrange_2);
            final Integer _tmpEndCash_2;
            if (_cursor_2.isNull(_cursorIndexOfEndCash_2)) {
              _tmpEndCash_2 = null;
            } else {
              _tmpEndCash_2 = _cursor_2.getInt(_cursorIndexOfEndCash_2);
            }
            final Integer _tmpEndMvola_2;
            if (_cursor_2.isNull(_cursorIndexOfEndMvola_2)) {
              _tmpEndMvola_2 = null;
            } else {
              _tmpEndMvola_2 = _cursor_2.getInt(_cursorIndexOfEndMvola_2);
            }
            final Integer _tmpEndAirtel_2;
            if (_cursor_2.isNull(_cursorIndexOfEndAirtel_2)) {
              _tmpEndAirtel_2 = null;
            } else {
              _tmpEndAirtel_2 = _cursor_2.getInt(_cursorIndexOfEndAirtel_2);
            }
            final Integer _tmpEndOrange_2;
            if (_cursor_2.isNull(_cursorIndexOfEndOrange_2)) {
              _tmpEndOrange_2 = null;
            } else {
              _tmpEndOrange_2 = _cursor_2.getInt(_cursorIndexOfEndOrange_2);
            }
            final String _tmpNote_2;
            if (_cursor_2.isNull(_cursorIndexOfNote_2)) {
              _tmpNote_2 = null;
            } else {
              _tmpNote_2 = _cursor_2.getString(_cursorIndexOfNote_2);
            }
            _result_2 = new DaySessionEntity(_tmpId_2,_tmpDayKey_2,_tmpOpenedAt_2,_tmpClosedAt_2,_tmpStartCash_2,_tmpStartMvola_2,_tmpStartAirtel_2,_tmpStartOrange_2,_tmpEndCash_2,_tmpEndMvola_2,_tmpEndAirtel_2,_tmpEndOrange_2,_tmpNote_2);
          } else {
            _result_2 = null;
          }
          return _result_2;
        } finally {
          _cursor_2.close();
          query.release();
        }
      }
    }
  }

  // Kind 1 reuses its query across calls, so the query is only released here.
  @Override
  public void finalize() throws Throwable {
    // super.finalize() runs only on the default path; for kind 1 the release takes its place
    // rather than preceding it.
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
