/*
 * Runs one of two shared update statements, chosen by kind, with value bound to the first
 * placeholder and rowId to the second, inside a transaction. Kind 0 uses the holder's
 * longPairStatement; every other kind uses the updater. Both branches acquire and bind first, end
 * the transaction before releasing the statement, and return y_2.a.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.DaoHolder;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

import m7.y_2;

/**
 * Executes a shared statement bound to two long arguments inside a transaction.
 */
public final class LongPairUpdateCallable implements Callable<Object> {
    /**
     * Kind 0 expects a DaoHolder owner. Any other kind expects a DaoState owner.
     */
    public final Object owner;
    public final long value;
    public final long rowId;
    public final int kind;
    /**
     * The parameters run owner, value, rowId, kind; value and rowId are both longs, so swapping
     * them at a call site still compiles but binds the wrong placeholders.
     */
    public LongPairUpdateCallable(Object owner, long value, long rowId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.rowId = rowId;
    }
    @Override
    public Object call() {
        switch (kind) {
        case 0: {
            DaoHolder holder = (DaoHolder) owner;
            SharedSQLiteStatement markBonusConsumed = (SharedSQLiteStatement) holder.longPairStatement;
            AppDatabase_Impl localDb = (AppDatabase_Impl) holder.database;
            SupportSQLiteStatement _stmt = markBonusConsumed.acquire();
            int _argIndex = 1;
            // value always binds to placeholder 1 and rowId to placeholder 2. Swapping them
            // changes which rows the statement touches.
            _stmt.bindLong(_argIndex, value);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, rowId);
            try {
                localDb.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    localDb.setTransactionSuccessful();
                } finally {
                    localDb.endTransaction();
                }
            } finally {
                markBonusConsumed.release(_stmt);
            }
            return y_2.a;
        }
        // Same steps as kind 0 apart from the holder type and statement field, so a change to
        // binding order or transaction handling has to be made in both branches.
        default: {
            DaoState holder = (DaoState) owner;
            SharedSQLiteStatement markUssdConsumed = (SharedSQLiteStatement) holder.updater;
            AppDatabase_Impl localDb = (AppDatabase_Impl) holder.database;
            SupportSQLiteStatement _stmt = markUssdConsumed.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, value);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, rowId);
            // If executeUpdateDelete throws, the transaction ends without being marked successful,
            // so nothing is committed, and the outer finally still releases the statement.
            try {
                localDb.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    localDb.setTransactionSuccessful();
                } finally {
                    localDb.endTransaction();
                }
            } finally {
                markUssdConsumed.release(_stmt);
            }
            return y_2.a;
        }
        }
    }
}
