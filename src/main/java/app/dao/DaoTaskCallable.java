/*
 * Runs one database task, chosen by the integer kind fixed at construction, against the owner's
 * database. Each kind casts the owner to the holder type it expects and the payload to its
 * argument. Inserts run inside a transaction that is marked successful only after the adapter
 * returns. Kind 4 acquires the holder's shared statement, binds it, executes it in a transaction
 * and releases it. Query kinds map every needed column by name and walk the cursor into entity
 * objects, closing the cursor in a finally block. Kind 11 leaves releasing its query to
 * finalize(); the other query kinds release it right after reading.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.RenlavioDaoHolder;
import app.core.EnumConverters;

import app.data.DaoHolder;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.entity.BonusPendingEntity;
import com.cysarel.renlavio.data.local.entity.FeeConfigEntity;
import com.cysarel.renlavio.data.local.entity.ForfaitEntity;
import com.cysarel.renlavio.data.local.entity.OperatorBalanceAdjustmentEntity;
import com.cysarel.renlavio.data.local.entity.OperatorBalanceSnapshotEntity;
import com.cysarel.renlavio.data.local.entity.OperatorEntity;
import com.cysarel.renlavio.data.local.entity.PendingOpEntity;
import com.cysarel.renlavio.data.local.entity.SmsLogEntity;
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.OperationType;
import model.PendingOpStatus;
import model.PendingOpType;
import model.SmsLogLevel;
import m7.y_2;

/**
 * Runs one Room DAO operation selected by {@code kind}: an insert inside a
 * transaction, a statement bound to a string key, or a query mapped to entities.
 */
public final class DaoTaskCallable implements Callable<Object> {
    /**
     * Typed per kind: DaoHolder for 0, 8 and 9; RenlavioDaoHolder for 1, 2 and 3; AppDaoHolder for
     * 4 to 7; SmsLogDaoImpl for 10 and 11; DaoState for 12 and every other kind. A mismatch fails
     * with ClassCastException only when call() runs, not at construction.
     */
    public final Object owner;
    /**
     * The task's single argument: one entity or an ArrayList of entities for inserts, a String key
     * for kind 4, or a RoomSQLiteQuery for kinds 2, 9, 11 and the default branch.
     */
    public final Object payload;
    public final int kind;
    /**
     * Stores the three values without checking them; the casts in call() are the first place their
     * types are tested.
     */
    public DaoTaskCallable(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
    @Override
    public Object call() {
        // Kinds 0 to 12 each have their own branch. Any other value, including a negative one,
        // falls to the default branch, which expects a DaoState owner and a RoomSQLiteQuery payload.
        switch (kind) {
        // Kind 0 inserts one BonusPendingEntity and returns the id of the new row as a Long.
        case 0: {
            DaoHolder holder = (DaoHolder) owner;
            AppDatabase_Impl localDb = (AppDatabase_Impl) holder.database;
            // The transaction is opened before the insert, so if insertAndReturnId throws,
            // endTransaction in the finally block runs without setTransactionSuccessful and the
            // insert is rolled back.
            localDb.beginTransaction();
            try {
                EntityInsertionAdapter adapter = (EntityInsertionAdapter) holder.insertAdapter;
                BonusPendingEntity arg = (BonusPendingEntity) payload;
                Long result = adapter.insertAndReturnId(arg);
                // Marked successful only after the insert has returned; the id is then handed back
                // while the finally block commits through endTransaction.
                localDb.setTransactionSuccessful();
                return result;
            } finally {
                localDb.endTransaction();
            }
        }
        // Kind 1 inserts every entity of the ArrayList in one transaction, so either all rows are
        // kept or, if any insert throws, none are. An empty list writes nothing and still commits.
        case 1: {
            RenlavioDaoHolder holder = (RenlavioDaoHolder) owner;
            AppDatabase_Impl localDb = (AppDatabase_Impl) holder.database;
            localDb.beginTransaction();
            try {
                EntityInsertionAdapter adapter = (EntityInsertionAdapter) holder.insertAdapter;
                ArrayList arg = (ArrayList) payload;
                adapter.insert(arg);
                localDb.setTransactionSuccessful();
                return y_2.a;
            } finally {
                localDb.endTransaction();
            }
        }
        // Kind 2 reads at most one FeeConfigEntity: built from the first row of the query, or null
        // when the query yields no rows.
        case 2: {
            AppDatabase_Impl localDb = (AppDatabase_Impl) ((RenlavioDaoHolder) owner).database;
            RoomSQLiteQuery _statement = (RoomSQLiteQuery) payload;
            FeeConfigEntity _result = null;
            // DBUtil.query runs the statement against the database without copying the cursor and
            // with no cancellation signal.
            final Cursor _cursor = DBUtil.query(localDb, _statement, false, null);
            try {
                // Each index is looked up by name once, before any row is read, and throws if that
                // column is absent, so a query that does not select all ten columns fails here
                // instead of yielding a partial entity.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfTierMinMga = CursorUtil.getColumnIndexOrThrow(_cursor, "tierMinMga");
                final int _cursorIndexOfTierMaxMga = CursorUtil.getColumnIndexOrThrow(_cursor, "tierMaxMga");
                final int _cursorIndexOfFeeFlatMga = CursorUtil.getColumnIndexOrThrow(_cursor, "feeFlatMga");
                final int _cursorIndexOfFeePercentBps = CursorUtil.getColumnIndexOrThrow(_cursor, "feePercentBps");
                final int _cursorIndexOfCommissionFlatMga = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionFlatMga");
                final int _cursorIndexOfCommissionPercentBps = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionPercentBps");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                // Only the first row is read; any further rows the query returns are ignored.
                if (_cursor.moveToFirst()) {
                    final FeeConfigEntity _tmpResult;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpOperatorId;
                    _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
                    final OperationType _tmpType;
                    final String _tmp;
                    // The type column is read as a nullable string and passed to the converter; a
                    // null converted value, whether from a NULL column or from the converter
                    // itself, throws IllegalStateException instead of building the entity.
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfType);
                    }
                    _tmpType = EnumConverters.toOperationType(_tmp);
                    if (_tmpType == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.OperationType', but it was NULL.");
                    } else {
                        final int _tmpTierMinMga;
                        _tmpTierMinMga = _cursor.getInt(_cursorIndexOfTierMinMga);
                        final int _tmpTierMaxMga;
                        _tmpTierMaxMga = _cursor.getInt(_cursorIndexOfTierMaxMga);
                        final int _tmpFeeFlatMga;
                        _tmpFeeFlatMga = _cursor.getInt(_cursorIndexOfFeeFlatMga);
                        final int _tmpFeePercentBps;
                        _tmpFeePercentBps = _cursor.getInt(_cursorIndexOfFeePercentBps);
                        final int _tmpCommissionFlatMga;
                        _tmpCommissionFlatMga = _cursor.getInt(_cursorIndexOfCommissionFlatMga);
                        final int _tmpCommissionPercentBps;
                        _tmpCommissionPercentBps = _cursor.getInt(_cursorIndexOfCommissionPercentBps);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Arguments follow the entity constructor's order; the tier, fee and
                        // commission values are passed exactly as read, with no range checks.
                        _tmpResult = new FeeConfigEntity(_tmpId,_tmpOperatorId,_tmpType,_tmpTierMinMga,_tmpTierMaxMga,_tmpFeeFlatMga,_tmpFeePercentBps,_tmpCommissionFlatMga,_tmpCommissionPercentBps,_tmpUpdatedAt);
                        _result = _tmpResult;
                    }
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _cursor.close();
                // The query is released after this single read, so each instance serves one
                // call(); calling again would run a query already handed back.
                _statement.release();
            }
        }
        // Kind 3 inserts one OperatorBalanceSnapshotEntity in a transaction and returns the new
        // row id.
        case 3: {
            RenlavioDaoHolder holder = (RenlavioDaoHolder) owner;
            AppDatabase_Impl localDb = (AppDatabase_Impl) holder.database;
            localDb.beginTransaction();
            try {
                EntityInsertionAdapter adapter = (EntityInsertionAdapter) holder.insertAdapter;
                OperatorBalanceSnapshotEntity arg = (OperatorBalanceSnapshotEntity) payload;
                Long result = adapter.insertAndReturnId(arg);
                localDb.setTransactionSuccessful();
                return result;
            } finally {
                localDb.endTransaction();
            }
        }
        // Kind 4 runs the holder's shared delete statement with the payload string bound to its
        // one placeholder, then returns y_2.a like kinds 1, 5 and 6.
        case 4: {
            AppDaoHolder holder = (AppDaoHolder) owner;
            SharedSQLiteStatement deleteForfait = (SharedSQLiteStatement) holder.deleteStatement;
            AppDatabase_Impl localDb = (AppDatabase_Impl) holder.database;
            // The statement is acquired and bound before the transaction opens; the outer finally
            // releases it whether or not the update throws, so the shared statement can be
            // acquired again by later calls.
            SupportSQLiteStatement _stmt = deleteForfait.acquire();
            int _argIndex = 1;
            final String _tmp = (String) payload;
            _stmt.bindString(_argIndex, _tmp);
            try {
                // The nested try blocks fix the order: the transaction ends first, then the
                // statement is released.
                localDb.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    localDb.setTransactionSuccessful();
                } finally {
                    localDb.endTransaction();
                }
            } finally {
                deleteForfait.release(_stmt);
            }
            return y_2.a;
        }
        // Kind 5 inserts one OperatorEntity through the holder's operator adapter; unlike kinds 0,
        // 3 and 7 it discards the row id.
        case 5: {
            AppDaoHolder holder = (AppDaoHolder) owner;
            AppDatabase_Impl localDb = (AppDatabase_Impl) holder.database;
            localDb.beginTransaction();
            try {
                EntityInsertionAdapter adapter = (EntityInsertionAdapter) holder.operatorInsertAdapter;
                OperatorEntity arg = (OperatorEntity) payload;
                adapter.insert(arg);
                localDb.setTransactionSuccessful();
                return y_2.a;
            } finally {
                localDb.endTransaction();
            }
        }
        // Kind 6 does the same for one ForfaitEntity through the forfait adapter.
        case 6: {
            AppDaoHolder holder = (AppDaoHolder) owner;
            AppDatabase_Impl localDb = (AppDatabase_Impl) holder.database;
            localDb.beginTransaction();
            try {
                EntityInsertionAdapter adapter = (EntityInsertionAdapter) holder.forfaitInsertAdapter;
                ForfaitEntity arg = (ForfaitEntity) payload;
                adapter.insert(arg);
                localDb.setTransactionSuccessful();
                return y_2.a;
            } finally {
                localDb.endTransaction();
            }
        }
        // Kind 7 inserts one OperatorBalanceAdjustmentEntity and returns its new row id.
        case 7: {
            AppDaoHolder holder = (AppDaoHolder) owner;
            AppDatabase_Impl localDb = (AppDatabase_Impl) holder.database;
            localDb.beginTransaction();
            try {
                EntityInsertionAdapter adapter = (EntityInsertionAdapter) holder.balanceAdjustmentInsertAdapter;
                OperatorBalanceAdjustmentEntity arg = (OperatorBalanceAdjustmentEntity) payload;
                Long result = adapter.insertAndReturnId(arg);
                localDb.setTransactionSuccessful();
                return result;
            } finally {
                localDb.endTransaction();
            }
        }
        // Kind 8 inserts one PendingOpEntity and returns the row id. Kinds 0 and 8 both read
        // holder.insertAdapter but pass different entity types, so the adapter on the holder given
        // here has to accept PendingOpEntity.
        case 8: {
            DaoHolder holder = (DaoHolder) owner;
            AppDatabase_Impl localDb = (AppDatabase_Impl) holder.database;
            localDb.beginTransaction();
            try {
                EntityInsertionAdapter adapter = (EntityInsertionAdapter) holder.insertAdapter;
                PendingOpEntity arg = (PendingOpEntity) payload;
                Long result = adapter.insertAndReturnId(arg);
                localDb.setTransactionSuccessful();
                return result;
            } finally {
                localDb.endTransaction();
            }
        }
        // Kind 9 maps every row of the query to a PendingOpEntity and returns them as a List; a
        // query with no rows gives an empty list, not null.
        case 9: {
            AppDatabase_Impl localDb = (AppDatabase_Impl) ((DaoHolder) owner).database;
            RoomSQLiteQuery _statement = (RoomSQLiteQuery) payload;
            final Cursor _cursor = DBUtil.query(localDb, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadJson");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "attempts");
                final int _cursorIndexOfLastError = CursorUtil.getColumnIndexOrThrow(_cursor, "lastError");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                // getCount sizes the list up front, e.g. 3 rows give capacity 3, so adding never
                // regrows it.
                final List<PendingOpEntity> _result = new ArrayList<PendingOpEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final PendingOpEntity _item;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final PendingOpType _tmpType;
                    final String _tmp;
                    // type and status hold enum constant names: a NULL column becomes null and
                    // throws IllegalStateException below, and a name missing from the enum makes
                    // valueOf throw IllegalArgumentException. Either way the whole call fails and
                    // no partial list is returned, while the finally still closes the cursor and
                    // releases the query.
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfType);
                    }
                    if (_tmp != null) {
                        _tmpType = PendingOpType.valueOf(_tmp);
                    } else {
                        _tmpType = null;
                    }
                    if (_tmpType == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.PendingOpType', but it was NULL.");
                    } else {
                        final String _tmpPayloadJson;
                        _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
                        final PendingOpStatus _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        if (_tmp_1 != null) {
                            _tmpStatus = PendingOpStatus.valueOf(_tmp_1);
                        } else {
                            _tmpStatus = null;
                        }
                        if (_tmpStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.PendingOpStatus', but it was NULL.");
                        } else {
                            final int _tmpAttempts;
                            _tmpAttempts = _cursor.getInt(_cursorIndexOfAttempts);
                            final String _tmpLastError;
                            // lastError is the only text column here that keeps NULL as null;
                            // payloadJson is read with getString without a null check.
                            if (_cursor.isNull(_cursorIndexOfLastError)) {
                                _tmpLastError = null;
                            } else {
                                _tmpLastError = _cursor.getString(_cursorIndexOfLastError);
                            }
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            _item = new PendingOpEntity(_tmpId,_tmpType,_tmpPayloadJson,_tmpStatus,_tmpAttempts,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt);
                            _result.add(_item);
                        }
                    }
                }
                // Rows are added in cursor order, so the list keeps whatever ordering the query
                // itself applies.
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }
        // Kind 10 inserts one SmsLogEntity through the DAO's own database and adapter fields,
        // which are already typed and need no cast, and returns the new row id.
        case 10: {
            SmsLogDaoImpl holder = (SmsLogDaoImpl) owner;
            RoomDatabase localDb = holder.__db;
            localDb.beginTransaction();
            try {
                EntityInsertionAdapter adapter = holder.__insertAdapterOfSmsLogEntity;
                SmsLogEntity arg = (SmsLogEntity) payload;
                Long result = adapter.insertAndReturnId(arg);
                localDb.setTransactionSuccessful();
                return result;
            } finally {
                localDb.endTransaction();
            }
        }
        // Kind 11 maps every row to an SmsLogEntity; the entity's timestamp comes from the column
        // named ts.
        case 11: {
            RoomDatabase localDb = ((SmsLogDaoImpl) owner).__db;
            RoomSQLiteQuery _statement = (RoomSQLiteQuery) payload;
            final Cursor _cursor = DBUtil.query(localDb, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
                final List<SmsLogEntity> _result = new ArrayList<SmsLogEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final SmsLogEntity _item;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final SmsLogLevel _tmpLevel;
                    final String _tmp;
                    // level follows the same rule as the enum columns of kind 9: NULL throws
                    // IllegalStateException and an unknown name throws from valueOf.
                    if (_cursor.isNull(_cursorIndexOfLevel)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfLevel);
                    }
                    if (_tmp != null) {
                        _tmpLevel = SmsLogLevel.valueOf(_tmp);
                    } else {
                        _tmpLevel = null;
                    }
                    if (_tmpLevel == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.SmsLogLevel', but it was NULL.");
                    } else {
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        final String _tmpSender;
                        // sender and body may be NULL and stay null in the entity, while message
                        // is read without a null check.
                        if (_cursor.isNull(_cursorIndexOfSender)) {
                            _tmpSender = null;
                        } else {
                            _tmpSender = _cursor.getString(_cursorIndexOfSender);
                        }
                        final String _tmpBody;
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null;
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item = new SmsLogEntity(_tmpId,_tmpLevel,_tmpMessage,_tmpSender,_tmpBody,_tmpTimestamp);
                        _result.add(_item);
                    }
                }
                return _result;
            } finally {
                // The query is released in finalize() instead.
                _cursor.close();
            }
        }
        // Kind 12 inserts one UssdPendingEntity and returns its row id; the default branch reads
        // the same entity type back.
        case 12: {
            DaoState holder = (DaoState) owner;
            AppDatabase_Impl localDb = (AppDatabase_Impl) holder.database;
            localDb.beginTransaction();
            try {
                EntityInsertionAdapter adapter = (EntityInsertionAdapter) holder.insertAdapter;
                UssdPendingEntity arg = (UssdPendingEntity) payload;
                Long result = adapter.insertAndReturnId(arg);
                localDb.setTransactionSuccessful();
                return result;
            } finally {
                localDb.endTransaction();
            }
        }
        // The default branch maps every row to a UssdPendingEntity built from eleven named columns
        // and returns them as a List, empty when there are no rows.
        default: {
            AppDatabase_Impl localDb = (AppDatabase_Impl) ((DaoState) owner).database;
            RoomSQLiteQuery _statement = (RoomSQLiteQuery) payload;
            final Cursor _cursor = DBUtil.query(localDb, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfNumeroClient = CursorUtil.getColumnIndexOrThrow(_cursor, "numeroClient");
                final int _cursorIndexOfMontantSaisi = CursorUtil.getColumnIndexOrThrow(_cursor, "montantSaisi");
                final int _cursorIndexOfForfaitLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "forfaitLabel");
                final int _cursorIndexOfUssdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ussdCode");
                final int _cursorIndexOfSimSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "simSlot");
                final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
                final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
                final int _cursorIndexOfConsumedTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumedTransactionId");
                final List<UssdPendingEntity> _result = new ArrayList<UssdPendingEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final UssdPendingEntity _item;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpOperatorId;
                    _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
                    final OperationType _tmpType;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfType);
                    }
                    // As in kind 2, a null from the converter throws IllegalStateException and
                    // fails the whole call.
                    _tmpType = EnumConverters.toOperationType(_tmp);
                    if (_tmpType == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.cysarel.renlavio.domain.model.OperationType', but it was NULL.");
                    } else {
                        final String _tmpNumeroClient;
                        if (_cursor.isNull(_cursorIndexOfNumeroClient)) {
                            _tmpNumeroClient = null;
                        } else {
                            _tmpNumeroClient = _cursor.getString(_cursorIndexOfNumeroClient);
                        }
                        final String _tmpMontantSaisi;
                        if (_cursor.isNull(_cursorIndexOfMontantSaisi)) {
                            _tmpMontantSaisi = null;
                        } else {
                            _tmpMontantSaisi = _cursor.getString(_cursorIndexOfMontantSaisi);
                        }
                        final String _tmpForfaitLabel;
                        if (_cursor.isNull(_cursorIndexOfForfaitLabel)) {
                            _tmpForfaitLabel = null;
                        } else {
                            _tmpForfaitLabel = _cursor.getString(_cursorIndexOfForfaitLabel);
                        }
                        final String _tmpUssdCode;
                        _tmpUssdCode = _cursor.getString(_cursorIndexOfUssdCode);
                        // simSlot and consumedTransactionId are boxed so a NULL column stays null
                        // rather than becoming a number; the nullable text columns above keep NULL
                        // as null the same way.
                        final Integer _tmpSimSlot;
                        if (_cursor.isNull(_cursorIndexOfSimSlot)) {
                            _tmpSimSlot = null;
                        } else {
                            _tmpSimSlot = _cursor.getInt(_cursorIndexOfSimSlot);
                        }
                        final long _tmpStartedAt;
                        _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
                        final long _tmpExpiresAt;
                        _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
                        final Long _tmpConsumedTransactionId;
                        if (_cursor.isNull(_cursorIndexOfConsumedTransactionId)) {
                            _tmpConsumedTransactionId = null;
                        } else {
                            _tmpConsumedTransactionId = _cursor.getLong(_cursorIndexOfConsumedTransactionId);
                        }
                        _item = new UssdPendingEntity(_tmpId,_tmpOperatorId,_tmpType,_tmpNumeroClient,_tmpMontantSaisi,_tmpForfaitLabel,_tmpUssdCode,_tmpSimSlot,_tmpStartedAt,_tmpExpiresAt,_tmpConsumedTransactionId);
                        _result.add(_item);
                    }
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }
    }
    }

    /**
     * Only kind 11 releases its query here, because its call() closes the cursor but keeps the
     * query; the other query kinds already release in their own finally blocks, so releasing again
     * here would release the same query twice. The release therefore happens when the instance is
     * finalized, not when call() returns.
     */
    @Override
    public void finalize() throws Throwable {
        switch (kind) {
        case 11: ((RoomSQLiteQuery) payload).release(); break;
        default: super.finalize();
        }
    }
}
