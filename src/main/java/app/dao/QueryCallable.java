/*
 * Runs one query against the holder's database and converts the cursor by kind: kind 0 builds a
 * BonusPendingEntity for every row, kind 1 returns the first column of the first row as an
 * Integer, and any other kind returns the first column of every row as a List of Long. Every
 * branch closes the cursor and releases the query in a finally block, including when mapping
 * throws, so the query passed in serves one call() only.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.DaoHolder;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.entity.BonusPendingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a query selected by {@code kind}: a list of bonus entities, a single
 * integer from the first column, or a list of longs from the first column.
 */
public final class QueryCallable implements Callable<Object> {
    public final DaoHolder owner;
    /**
     * Owned by this callable once constructed: call() releases it in every branch.
     */
    public final RoomSQLiteQuery query;
    public final int kind;
    public QueryCallable(DaoHolder owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }
    @Override
    public Object call() {
        switch (kind) {
        // Kind 0 needs all nine named columns in the result; a missing one makes
        // getColumnIndexOrThrow fail before any row is read.
        case 0: {
            AppDatabase_Impl localDb = (AppDatabase_Impl) owner.database;
            RoomSQLiteQuery _statement = query;
            final Cursor _cursor = DBUtil.query(localDb, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
                final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
                final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
                final int _cursorIndexOfBaseMontant = CursorUtil.getColumnIndexOrThrow(_cursor, "baseMontant");
                final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
                final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
                final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
                final int _cursorIndexOfConsumedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "consumedAt");
                // Sized from getCount; an empty result gives an empty list, never null.
                final List<BonusPendingEntity> _result = new ArrayList<BonusPendingEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final BonusPendingEntity _item;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpTransactionId;
                    _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
                    final String _tmpOperatorId;
                    // operatorId and typeName are read without null checks, while reference and
                    // consumedAt turn a NULL column into null.
                    _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
                    final String _tmpTypeName;
                    _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
                    final int _tmpBaseMontant;
                    _tmpBaseMontant = _cursor.getInt(_cursorIndexOfBaseMontant);
                    final String _tmpReference;
                    if (_cursor.isNull(_cursorIndexOfReference)) {
                        _tmpReference = null;
                    } else {
                        _tmpReference = _cursor.getString(_cursorIndexOfReference);
                    }
                    final long _tmpStartedAt;
                    _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
                    final long _tmpExpiresAt;
                    _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
                    final Long _tmpConsumedAt;
                    if (_cursor.isNull(_cursorIndexOfConsumedAt)) {
                        _tmpConsumedAt = null;
                    } else {
                        _tmpConsumedAt = _cursor.getLong(_cursorIndexOfConsumedAt);
                    }
                    // typeName stays a plain string with no enum conversion, so an unrecognised
                    // name does not fail the read.
                    _item = new BonusPendingEntity(_tmpId,_tmpTransactionId,_tmpOperatorId,_tmpTypeName,_tmpBaseMontant,_tmpReference,_tmpStartedAt,_tmpExpiresAt,_tmpConsumedAt);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }
        case 1: {
            // First column of the first row, or 0 when there is no row.
            AppDatabase_Impl localDb = (AppDatabase_Impl) owner.database;
            RoomSQLiteQuery _statement = query;
            final Cursor _cursor = DBUtil.query(localDb, _statement, false, null);
            try {
                final Integer _result;
                // Example: a first row whose first column holds 5 returns 5; a query with no rows
                // returns 0, so callers never receive null.
                if (_cursor.moveToFirst()) {
                    final Integer _tmp;
                    // Only column 0 is read, by position, so the column's name does not matter and
                    // extra columns are ignored.
                    _tmp = _cursor.getInt(0);
                    _result = _tmp;
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }
        // Any kind other than 0 and 1, negative values included, lands here.
        default: {
            // First column of every row as a Long.
            AppDatabase_Impl localDb = (AppDatabase_Impl) owner.database;
            RoomSQLiteQuery _statement = query;
            final Cursor _cursor = DBUtil.query(localDb, _statement, false, null);
            try {
                // Rows are read in cursor order, so the list follows the query's own ordering;
                // e.g. three rows holding 4, 9 and 2 give [4, 9, 2].
                final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Long _item;
                    _item = _cursor.getLong(0);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }
        }
    }
}
