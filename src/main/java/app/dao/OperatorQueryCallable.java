/*
 * Runs a prepared Room query against the owner's database and turns the cursor into a list of
 * OperatorEntity, one OperatorEntity, a list of ForfaitEntity or one long, chosen by kind. A DAO
 * acquires the RoomSQLiteQuery, binds its arguments and hands it to this callable for Room to run;
 * each cursor lives only inside one call. Whether the query is released at the end of call or
 * later in finalize depends on the kind. So a one-shot kind must not run twice, and a repeating
 * kind must keep the same instance alive while it is in use.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.entity.ForfaitEntity;
import com.cysarel.renlavio.data.local.entity.OperatorEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one prepared Room query and maps its rows according to kind. Kinds 0, 2, 3 and any kind
 * outside 0 to 4 release the query after one run. Kinds 1 and 4 keep the query so the callable can
 * run again, and leave the release to finalize.
 */
public final class OperatorQueryCallable implements Callable<Object> {
    // Selects which query this callable runs and how its rows are read.
    public final int kind;
    /**
     * Supplies the database through its database field, which call casts to AppDatabase_Impl on
     * every run; a database of any other type makes every kind throw ClassCastException.
     */
    public final AppDaoHolder owner;
    /**
     * The bound query shared by every run of this instance; the kind decides when it is released.
     */
    public final RoomSQLiteQuery _internalStatement;

    /**
     * Stores the arguments unchecked: an unknown kind is not rejected here but falls through to
     * the single-long read in call.
     */
    public OperatorQueryCallable(AppDaoHolder owner, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this._internalStatement = query;
    }

    /**
     * Every cursor is closed in a finally block, so a throw while mapping rows still frees it.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        ArrayList arrayList;
        // The branches are tested in the order 0, 1, 2, 3, then "not 4", so 4 is the only value
        // that reaches the final block.
        int i = this.kind;
        // Kind 0 returns all rows as OperatorEntity and releases the query afterward.
        if (i == 0) {
            // maybeCopy is false, so Room hands back the cursor as the query returns it, and no
            // cancellation signal is passed.
            Cursor cursorQuery = DBUtil.query((AppDatabase_Impl) this.owner.database, this._internalStatement, false, null);
            try {
                // Each lookup throws if the query returns no column with this exact name, so
                // renaming a column in the SQL or the entity breaks this read.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "operatorId");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "senderFragmentsCsv");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "windowMinutes");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "ussdPrefix");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "balanceUssd");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "balancePattern");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "ussdTemplatesJson");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "patternsJson");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "patternsBonusJson");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "updatedAt");
                // getCount only sizes the list. An empty result gives an empty list, never null.
                arrayList = new ArrayList(cursorQuery.getCount());
                // moveToNext starts before the first row, so the loop visits each row once and
                // stops after the last.
                while (cursorQuery.moveToNext()) {
                    String string = cursorQuery.getString(columnIndexOrThrow);
                    String string2 = cursorQuery.getString(columnIndexOrThrow2);
                    String string3 = cursorQuery.getString(columnIndexOrThrow3);
                    int i2 = cursorQuery.getInt(columnIndexOrThrow4);
                    // Only ussdPrefix, balanceUssd and balancePattern are checked for NULL. The
                    // other text columns are read directly.
                    String string4 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                    String string5 = cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6);
                    String string6 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                    String string7 = cursorQuery.getString(columnIndexOrThrow8);
                    String string8 = cursorQuery.getString(columnIndexOrThrow9);
                    String string9 = cursorQuery.getString(columnIndexOrThrow10);
                    // The constructor arguments follow the column order above, with updatedAt read
                    // as a long in the last position.
                    arrayList.add(new OperatorEntity(string, string2, string3, i2, string4, string5, string6, string7, string8, string9, cursorQuery.getLong(columnIndexOrThrow11)));
                }
                // Returning inside try still runs finally, so the cursor is closed and the query
                // released before the caller gets the list.
                return arrayList;
            } finally {
                cursorQuery.close();
                // Releasing here makes the query single-use, so this callable must run only once.
                this._internalStatement.release();
            }
        }
        // Kind 1 maps rows the same way as kind 0 but does not release the query, so the callable
        // can run repeatedly.
        if (i == 1) {
            Cursor cursorQuery2 = DBUtil.query((AppDatabase_Impl) this.owner.database, this._internalStatement, false, null);
            try {
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "operatorId");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "name");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "senderFragmentsCsv");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "windowMinutes");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "ussdPrefix");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "balanceUssd");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "balancePattern");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "ussdTemplatesJson");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "patternsJson");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "patternsBonusJson");
                int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "updatedAt");
                // Rows are read fresh on every run, so each call returns a new list rather than
                // changing an earlier one.
                arrayList = new ArrayList(cursorQuery2.getCount());
                while (cursorQuery2.moveToNext()) {
                    // The arguments follow the same order as kind 0, with NULL checks only on the
                    // three USSD and balance columns.
                    arrayList.add(new OperatorEntity(cursorQuery2.getString(columnIndexOrThrow12), cursorQuery2.getString(columnIndexOrThrow13), cursorQuery2.getString(columnIndexOrThrow14), cursorQuery2.getInt(columnIndexOrThrow15), cursorQuery2.isNull(columnIndexOrThrow16) ? null : cursorQuery2.getString(columnIndexOrThrow16), cursorQuery2.isNull(columnIndexOrThrow17) ? null : cursorQuery2.getString(columnIndexOrThrow17), cursorQuery2.isNull(columnIndexOrThrow18) ? null : cursorQuery2.getString(columnIndexOrThrow18), cursorQuery2.getString(columnIndexOrThrow19), cursorQuery2.getString(columnIndexOrThrow20), cursorQuery2.getString(columnIndexOrThrow21), cursorQuery2.getLong(columnIndexOrThrow22)));
                }
                return arrayList;
            } finally {
                // Only the cursor is closed here; the query stays acquired for the next run.
                cursorQuery2.close();
            }
        }
        // Kind 2 returns at most one OperatorEntity, taken from the first row. Any further rows
        // are ignored.
        if (i == 2) {
            Cursor cursorQuery3 = DBUtil.query((AppDatabase_Impl) this.owner.database, this._internalStatement, false, null);
            try {
                int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "operatorId");
                int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "name");
                int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "senderFragmentsCsv");
                int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "windowMinutes");
                int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "ussdPrefix");
                int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "balanceUssd");
                int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "balancePattern");
                int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "ussdTemplatesJson");
                int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "patternsJson");
                int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "patternsBonusJson");
                int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "updatedAt");
                // moveToFirst returns false on an empty result, which leads to the null below; if
                // two rows match, only the first in the query's order is mapped.
                if (cursorQuery3.moveToFirst()) {
                    return new OperatorEntity(cursorQuery3.getString(columnIndexOrThrow23), cursorQuery3.getString(columnIndexOrThrow24), cursorQuery3.getString(columnIndexOrThrow25), cursorQuery3.getInt(columnIndexOrThrow26), cursorQuery3.isNull(columnIndexOrThrow27) ? null : cursorQuery3.getString(columnIndexOrThrow27), cursorQuery3.isNull(columnIndexOrThrow28) ? null : cursorQuery3.getString(columnIndexOrThrow28), cursorQuery3.isNull(columnIndexOrThrow29) ? null : cursorQuery3.getString(columnIndexOrThrow29), cursorQuery3.getString(columnIndexOrThrow30), cursorQuery3.getString(columnIndexOrThrow31), cursorQuery3.getString(columnIndexOrThrow32), cursorQuery3.getLong(columnIndexOrThrow33));
                }
                // No rows gives null rather than an exception.
                return null;
            } finally {
                cursorQuery3.close();
                // The query is released whether or not a row was found, so a kind 2 instance is
                // single-use like kind 0.
                this._internalStatement.release();
            }
        }
        // Kind 3 returns all rows as ForfaitEntity and releases the query afterward.
        if (i == 3) {
            Cursor cursorQuery4 = DBUtil.query((AppDatabase_Impl) this.owner.database, this._internalStatement, false, null);
            try {
                // Columns are found by name, so their order in the SELECT does not matter, only
                // that all eight are present.
                int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "id");
                int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "operatorId");
                int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "label");
                int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "priceMga");
                int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "ussdValue");
                int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "active");
                int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "updatedAt");
                int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "groupName");
                arrayList = new ArrayList(cursorQuery4.getCount());
                while (cursorQuery4.moveToNext()) {
                    String string6 = cursorQuery4.getString(columnIndexOrThrow34);
                    String string7 = cursorQuery4.getString(columnIndexOrThrow35);
                    String string8 = cursorQuery4.getString(columnIndexOrThrow36);
                    int i3 = cursorQuery4.getInt(columnIndexOrThrow37);
                    String string9 = cursorQuery4.getString(columnIndexOrThrow38);
                    // active is stored as an integer. Any nonzero value maps to true and 0 maps to
                    // false.
                    boolean z = cursorQuery4.getInt(columnIndexOrThrow39) != 0;
                    long j = cursorQuery4.getLong(columnIndexOrThrow40);
                    // groupName is the only column in this mapping that is checked for NULL.
                    String string10 = cursorQuery4.isNull(columnIndexOrThrow41) ? null : cursorQuery4.getString(columnIndexOrThrow41);
                    // The arguments follow the lookups above; swapping two string columns here
                    // would still compile but put values into the wrong fields.
                    arrayList.add(new ForfaitEntity(string6, string7, string8, i3, string9, z, j, string10));
                }
                return arrayList;
            } finally {
                cursorQuery4.close();
                // Released like kinds 0 and 2, so a kind 3 instance serves one run only.
                this._internalStatement.release();
            }
        }
        // Any kind other than 0 to 4 reads a single long from the first column of the first row.
        if (i != 4) {
            // Reached by every kind outside 0 to 4, for example 5 or -1. The value is read by
            // position, not by name.
            Cursor cursorQuery5 = DBUtil.query((AppDatabase_Impl) this.owner.database, this._internalStatement, false, null);
            try {
                // An empty result yields 0, so no rows and a stored 0 cannot be told apart.
                return Long.valueOf(cursorQuery5.moveToFirst() ? cursorQuery5.getLong(0) : 0L);
            } finally {
                cursorQuery5.close();
                // Single-value kinds release the query too, so they are also one-shot.
                this._internalStatement.release();
            }
        }
        // Kind 4 uses the same ForfaitEntity mapping as kind 3 but does not release the query, so
        // the callable can run repeatedly.
        Cursor cursorQuery6 = DBUtil.query((AppDatabase_Impl) this.owner.database, this._internalStatement, false, null);
        try {
            // Uses the same lookups as kind 3. A missing column throws before any row is read, and
            // finally still closes the cursor.
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "id");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "operatorId");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "label");
            int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "priceMga");
            int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "ussdValue");
            int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "active");
            int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "updatedAt");
            int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "groupName");
            arrayList = new ArrayList(cursorQuery6.getCount());
            while (cursorQuery6.moveToNext()) {
                // Uses the same conversions as kind 3: a nonzero active becomes true, a NULL
                // groupName stays null, and the other text columns are read without NULL checks.
                arrayList.add(new ForfaitEntity(cursorQuery6.getString(columnIndexOrThrow42), cursorQuery6.getString(columnIndexOrThrow43), cursorQuery6.getString(columnIndexOrThrow44), cursorQuery6.getInt(columnIndexOrThrow45), cursorQuery6.getString(columnIndexOrThrow46), cursorQuery6.getInt(columnIndexOrThrow47) != 0, cursorQuery6.getLong(columnIndexOrThrow48), cursorQuery6.isNull(columnIndexOrThrow49) ? null : cursorQuery6.getString(columnIndexOrThrow49)));
            }
            return arrayList;
        } finally {
            // Like kind 1, this leaves the query acquired for later runs.
            cursorQuery6.close();
        }
    }

    // Queries used by flows are released here instead of after each run.
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Only kinds 1 and 4 keep their query after call, so only they release it here. The other
        // kinds already released theirs in call.
        int i = this.kind;
        // Kinds other than 1 and 4 only call Object's finalize. Kinds 1 and 4 release their query
        // instead and never reach super.finalize.
        if (i != 1 && i != 4) {
            super.finalize();
            return;
        }
        // release returns the query to Room's shared RoomSQLiteQuery pool. finalize runs only once
        // this instance is unreachable, so no further call can use the query after this.
        this._internalStatement.release();
    }
}
