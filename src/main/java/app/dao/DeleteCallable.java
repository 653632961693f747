/*
 * Runs one of two prepared statements inside a Room transaction, chosen by kind. Kind 0 runs the
 * DaoHolder's deleteStatement and returns the affected-row count as an Integer. Any other kind
 * runs the SmsLogDaoImpl's trimStatement with 1000 bound to its first parameter and returns Unit.
 * In both branches the statement is acquired from its SharedSQLiteStatement before the transaction
 * and released in an outer finally, so it goes back to the shared holder even when the transaction
 * throws.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;

import java.util.concurrent.Callable;

import app.data.DaoHolder;
import kotlin.Unit;

public final class DeleteCallable implements Callable<Object> {
    // 0: target is a DaoHolder; otherwise target is a SmsLogDaoImpl.
    public final int kind;
    public final Object target;

    public DeleteCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every nonzero kind takes this branch. A target of the other type fails on the cast below
        // with a ClassCastException.
        if (this.kind != 0) {
            SmsLogDaoImpl smsLogDaoImpl = (SmsLogDaoImpl) this.target;
            SharedSQLiteStatement sharedSQLiteStatement = smsLogDaoImpl.trimStatement;
            RoomDatabase roomDatabase = smsLogDaoImpl.__db;
            SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
            supportSQLiteStatementAcquire.bindLong(1, 1000L);
            try {
                roomDatabase.beginTransaction();
                try {
                    supportSQLiteStatementAcquire.executeUpdateDelete();
                    // This is reached only if executeUpdateDelete returns normally; otherwise
                    // endTransaction ends the transaction without marking it successful, and
                    // nothing is committed.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                sharedSQLiteStatement.release(supportSQLiteStatementAcquire);
            }
            return Unit.INSTANCE;
        }
        DaoHolder daoHolder = (DaoHolder) this.target;
        SharedSQLiteStatement sharedSQLiteStatement2 = (DaoSharedStatement) daoHolder.deleteStatement;
        RoomDatabase roomDatabase2 = (AppDatabase_Impl) daoHolder.database;
        SupportSQLiteStatement supportSQLiteStatementAcquire2 = sharedSQLiteStatement2.acquire();
        Integer deletedRows;
        try {
            roomDatabase2.beginTransaction();
            try {
                // The int from executeUpdateDelete is boxed here and returned by call as the
                // number of rows affected, for example 0 when nothing matched.
                deletedRows = supportSQLiteStatementAcquire2.executeUpdateDelete();
                roomDatabase2.setTransactionSuccessful();
            } finally {
                roomDatabase2.endTransaction();
            }
        } finally {
            sharedSQLiteStatement2.release(supportSQLiteStatementAcquire2);
        }
        return deletedRows;
    }
}
