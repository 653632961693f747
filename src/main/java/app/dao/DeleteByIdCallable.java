/*
 * Runs the holder's shared statement with the id bound to its only placeholder, inside a
 * transaction, and returns y_2.a. The statement is acquired and bound before the transaction
 * opens, and the outer finally releases it even when the update throws, so it stays available for
 * reuse.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.DaoHolder;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

import m7.y_2;

/**
 * Executes the holder's shared statement bound to one id inside a transaction.
 */
public final class DeleteByIdCallable implements Callable<Object> {
    public final DaoHolder owner;
    public final long id;
    public DeleteByIdCallable(DaoHolder owner, long id) {
        this.owner = owner;
        this.id = id;
    }
    @Override
    public Object call() {
        SharedSQLiteStatement deleteById = (SharedSQLiteStatement) owner.deleteByIdStatement;
        AppDatabase_Impl localDb = (AppDatabase_Impl) owner.database;
        SupportSQLiteStatement _stmt = deleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
            localDb.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                localDb.setTransactionSuccessful();
            } finally {
                localDb.endTransaction();
            }
        } finally {
            deleteById.release(_stmt);
        }
        return y_2.a;
    }
}
