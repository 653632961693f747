/*
 * Provides the callable body for batch upserts through an AppDaoHolder's adapters. The whole list
 * is written in one transaction, so a failure midway commits none of it.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts entityList inside one transaction. Kind 0 goes through operatorUpsertAdapter and any other kind
 * through forfaitUpsertAdapter.
 */
public final class InsertCallable implements Callable<Object> {
    public final int kind;
    public final AppDaoHolder owner;
    /**
     * Passed unchanged to the adapter's insert, which binds and executes each element in turn. An
     * empty list just opens and commits an empty transaction.
     */
    public final ArrayList entityList;

    public InsertCallable(AppDaoHolder owner, ArrayList entityList, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entityList = entityList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        if (this.kind == 0) {
            RoomDatabase roomDatabase = (AppDatabase_Impl) this.owner.database;
            roomDatabase.beginTransaction();
            try {
                ((EntityInsertionAdapter) this.owner.operatorUpsertAdapter).insert(this.entityList);
                // The commit is marked only after every element has been inserted; an exception
                // from any element skips this line, and endTransaction then discards the earlier
                // inserts too.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
            return Unit.INSTANCE;
        }
        RoomDatabase roomDatabase2 = (AppDatabase_Impl) this.owner.database;
        roomDatabase2.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.owner.forfaitUpsertAdapter).insert(this.entityList);
            roomDatabase2.setTransactionSuccessful();
        } finally {
            roomDatabase2.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
