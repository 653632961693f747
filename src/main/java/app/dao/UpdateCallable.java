/*
 * Applies one status change to a row through DaoHolder's shared updateStatement. It binds status
 * name, attempts, error, updatedAt and id to parameters 1 to 5 in that order, runs the statement
 * inside a transaction, and returns Unit. This order must match the placeholder order of
 * updateStatement's SQL.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

import app.data.DaoHolder;
import model.PendingOpStatus;
import kotlin.Unit;

public final class UpdateCallable implements Callable<Object> {
    public final DaoHolder daoHolder;
    public final PendingOpStatus status;
    public final int attempts;
    public final String error;
    public final long updatedAt;
    public final long id;

    public UpdateCallable(DaoHolder daoHolder, PendingOpStatus status, int attempts, String error, long updatedAt, long id) {
        this.daoHolder = daoHolder;
        this.status = status;
        this.attempts = attempts;
        this.error = error;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DaoHolder daoHolder = this.daoHolder;
        SharedSQLiteStatement sharedSQLiteStatement = (DaoSharedStatement) daoHolder.updateStatement;
        RoomDatabase roomDatabase = (AppDatabase_Impl) daoHolder.database;
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        // The status is stored as its enum constant name.
        String name = this.status.name();
        if (name == null) {
            supportSQLiteStatementAcquire.bindNull(1);
        } else {
            supportSQLiteStatementAcquire.bindString(1, name);
        }
        // The int attempts count widens to long for bindLong.
        supportSQLiteStatementAcquire.bindLong(2, this.attempts);
        String error = this.error;
        // A null error binds SQL NULL, clearing any earlier error text in that column.
        if (error == null) {
            supportSQLiteStatementAcquire.bindNull(3);
        } else {
            supportSQLiteStatementAcquire.bindString(3, error);
        }
        supportSQLiteStatementAcquire.bindLong(4, this.updatedAt);
        supportSQLiteStatementAcquire.bindLong(5, this.id);
        // Only the transaction sits inside this try, and the outer finally returns the statement
        // to the shared holder even if the update throws.
        try {
            roomDatabase.beginTransaction();
            try {
                // The affected-row count is discarded, so an id that matches no row still commits
                // and returns Unit.
                supportSQLiteStatementAcquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(supportSQLiteStatementAcquire);
        }
        return Unit.INSTANCE;
    }
}
