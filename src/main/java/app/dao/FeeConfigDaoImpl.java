/*
 * Stores fee and commission tiers per operator and operation type, and finds the tier that covers
 * an amount. upsertAll runs DaoTaskCallable kind 1 in a transaction. find binds the operator, the
 * converted type and the amount twice, then runs kind 2 without a transaction.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.EnumConverters;
import app.core.RenlavioDaoHolder;

import com.cysarel.renlavio.data.local.AppDatabase_Impl;
import com.cysarel.renlavio.data.local.dao.FeeConfigDao;
import com.cysarel.renlavio.data.local.entity.FeeConfigEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import model.OperationType;

/** Room DAO for fee_configs. A tier replaces the stored one of the same operator, type and minimum. */
public final class FeeConfigDaoImpl extends RenlavioDaoHolder implements FeeConfigDao {
    public FeeConfigDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new EntityInsertionAdapter<FeeConfigEntity>(appDatabase_Impl) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any row that clashes on a key or unique constraint and
                // inserts the new one, so re-sent tiers overwrite instead of failing; an id of 0
                // gets a new id.
                return "INSERT OR REPLACE INTO `fee_configs` (`id`,`operatorId`,`type`,`tierMinMga`,`tierMaxMga`,`feeFlatMga`,`feePercentBps`,`commissionFlatMga`,`commissionPercentBps`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FeeConfigEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getOperatorId());
                // The type is stored as EnumConverters text, or NULL if that text is null. find
                // binds the same text, so both sides must use this converter.
                Binding.text(statement, 3, EnumConverters.fromOperationType(entity.getType()));
                statement.bindLong(4, entity.getTierMinMga());
                statement.bindLong(5, entity.getTierMaxMga());
                statement.bindLong(6, entity.getFeeFlatMga());
                statement.bindLong(7, entity.getFeePercentBps());
                statement.bindLong(8, entity.getCommissionFlatMga());
                statement.bindLong(9, entity.getCommissionPercentBps());
                statement.bindLong(10, entity.getUpdatedAt());
            }
        };
    }

    @Override
    public Object upsertAll(List configs, Continuation continuation) {
        // The list is copied at call time, so later changes to the caller's list do not reach the
        // write.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new DaoTaskCallable(this, 1, new ArrayList(configs)), continuation);
    }

    @Override
    public Object find(String operatorId, OperationType type, int amount, Continuation continuation) {
        // Both bounds are inclusive. With tiers 0–1000 and 500–5000, amounts of 800 and 1000 match
        // both, and the DESC order picks the 500 tier; an amount above every maximum matches none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM fee_configs WHERE operatorId = ? AND type = ? AND tierMinMga <= ? AND tierMaxMga >= ? ORDER BY tierMinMga DESC LIMIT 1", 4);
        query.bindString(1, operatorId);
        query.bindString(2, EnumConverters.fromOperationType(type));
        query.bindLong(3, amount);
        query.bindLong(4, amount);
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new DaoTaskCallable(this, 2, query), continuation);
    }
}
