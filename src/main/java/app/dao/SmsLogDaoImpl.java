/*
 * Implements SmsLogDao on the app's Room database. Writes and the trim run as suspend calls
 * through CoroutinesRoom.execute inside a transaction, while observeRecent returns a Flow that
 * reruns its query when sms_log changes. The insert adapter and the shared trim statement are
 * built once in the constructor and reused by every call, and the adapter reads converters back
 * through this instance.
 */
package app.dao;

import app.core.EnumConverters;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.dao.SmsLogDao;
import com.cysarel.renlavio.data.local.entity.SmsLogEntity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class SmsLogDaoImpl implements SmsLogDao {
    public final AppDatabase_Impl __db;
    public final EnumConverters converters = new EnumConverters(2);
    public final SmsLogInsertAdapter __insertAdapterOfSmsLogEntity;
    public final DaoSharedStatement trimStatement;

    public SmsLogDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__insertAdapterOfSmsLogEntity = new SmsLogInsertAdapter(this, appDatabase_Impl);
        this.trimStatement = new DaoSharedStatement(appDatabase_Impl, 5);
    }

    @Override // com.cysarel.renlavio.data.local.dao.SmsLogDao
    public final Object trimOld(Continuation continuation) {
        // Kind 1 selects DeleteCallable's trimStatement branch, which binds 1000 and returns Unit.
        // The true flag makes Room run it inside a transaction.
        return CoroutinesRoom.execute(this.__db, true, new DeleteCallable(1, this), continuation);
    }

    @Override // com.cysarel.renlavio.data.local.dao.SmsLogDao
    public final Flow observeRecent() {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM sms_log ORDER BY ts DESC LIMIT ?", 1);
        // The query has one argument slot, filled with 500, so each emission holds at most the 500
        // rows with the highest ts.
        roomSQLiteQueryAcquire.bindLong(1, 500L);
        // The false flag runs the read outside a transaction. Listing sms_log ties the Flow's
        // re-query to changes in that table.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"sms_log"}, new DaoTaskCallable(this, 11, roomSQLiteQueryAcquire));
    }

    @Override // com.cysarel.renlavio.data.local.dao.SmsLogDao
    public final Object insert(SmsLogEntity smsLogEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DaoTaskCallable(this, 10, smsLogEntity), continuation);
    }
}
