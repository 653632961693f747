/*
 * Room open helper and DAO factory behind AppDatabase. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates the schema from SCHEMA on a new file, drops every table in TABLES on a
 * destructive migration, and on each open stores the connection and starts the invalidation
 * tracker. createInvalidationTracker watches the same TABLES, which is how observed queries
 * re-emit after writes. clearAllTables empties every table in one transaction, and each DAO getter
 * builds its implementation once, on first use, under the database's own lock.
 */
package com.cysarel.renlavio.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.BonusPendingDaoImpl;
import app.dao.DaySessionDaoImpl;
import app.dao.FeeConfigDaoImpl;
import app.dao.OperatorBalanceSnapshotDaoImpl;
import app.dao.OperatorDaoImpl;
import app.dao.PendingOpDaoImpl;
import app.dao.SmsLogDaoImpl;
import app.dao.TransactionDaoImpl;
import app.dao.UssdPendingDaoImpl;

import com.cysarel.renlavio.data.local.dao.BonusPendingDao;
import com.cysarel.renlavio.data.local.dao.DaySessionDao;
import com.cysarel.renlavio.data.local.dao.FeeConfigDao;
import com.cysarel.renlavio.data.local.dao.OperatorBalanceSnapshotDao;
import com.cysarel.renlavio.data.local.dao.OperatorDao;
import com.cysarel.renlavio.data.local.dao.PendingOpDao;
import com.cysarel.renlavio.data.local.dao.SmsLogDao;
import com.cysarel.renlavio.data.local.dao.TransactionDao;
import com.cysarel.renlavio.data.local.dao.UssdPendingDao;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of AppDatabase (version 1): the tables and indexes of the 11 entities, and one
 * DAO instance each, made on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Every table name, in the order SCHEMA creates them; dropAllTables, clearAllTables and the
     * invalidation tracker all read this list, so a table added to SCHEMA but not here would
     * survive a destructive migration, keep its rows after clearAllTables and never make observed
     * queries re-emit.
     */
    private static final String[] TABLES = {"bonus_pending", "day_sessions", "fee_configs", "forfaits", "operator_balance_adjustments", "operator_balance_snapshots", "operators", "pending_ops", "sms_log", "transactions", "ussd_pending"};

    /**
     * Run in order on a new file, each table before its indexes. The unique indexes allow one
     * day_sessions row per dayKey and one fee_configs row per operatorId, type and tierMinMga,
     * matching what DaySessionDao.insert and FeeConfigDao.upsertAll describe; the two transactions
     * indexes cover TransactionDao's operator time windows and reference lookups. forfaits and
     * operators are keyed by their text ids, every other table by an autoincrement id.
     * ussd_pending stores montantSaisi as TEXT while transactions stores it as INTEGER.
     */
    private static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS `bonus_pending` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionId` INTEGER NOT NULL, `operatorId` TEXT NOT NULL, `typeName` TEXT NOT NULL, `baseMontant` INTEGER NOT NULL, `reference` TEXT, `startedAt` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, `consumedAt` INTEGER)",
        "CREATE INDEX IF NOT EXISTS `index_bonus_pending_operatorId_expiresAt` ON `bonus_pending` (`operatorId`, `expiresAt`)",
        "CREATE TABLE IF NOT EXISTS `day_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayKey` TEXT NOT NULL, `openedAt` INTEGER NOT NULL, `closedAt` INTEGER, `startCash` INTEGER NOT NULL, `startMvola` INTEGER NOT NULL, `startAirtel` INTEGER NOT NULL, `startOrange` INTEGER NOT NULL, `endCash` INTEGER, `endMvola` INTEGER, `endAirtel` INTEGER, `endOrange` INTEGER, `note` TEXT)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_day_sessions_dayKey` ON `day_sessions` (`dayKey`)",
        "CREATE TABLE IF NOT EXISTS `fee_configs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operatorId` TEXT NOT NULL, `type` TEXT NOT NULL, `tierMinMga` INTEGER NOT NULL, `tierMaxMga` INTEGER NOT NULL, `feeFlatMga` INTEGER NOT NULL, `feePercentBps` INTEGER NOT NULL, `commissionFlatMga` INTEGER NOT NULL, `commissionPercentBps` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_fee_configs_operatorId_type_tierMinMga` ON `fee_configs` (`operatorId`, `type`, `tierMinMga`)",
        "CREATE TABLE IF NOT EXISTS `forfaits` (`id` TEXT NOT NULL, `operatorId` TEXT NOT NULL, `label` TEXT NOT NULL, `priceMga` INTEGER NOT NULL, `ussdValue` TEXT NOT NULL, `active` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `groupName` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `operator_balance_adjustments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operatorId` TEXT NOT NULL, `amountMga` INTEGER NOT NULL, `reason` TEXT, `createdAt` INTEGER NOT NULL, `pushed` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `operator_balance_snapshots` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operatorId` TEXT NOT NULL, `balance` INTEGER NOT NULL, `source` TEXT NOT NULL, `capturedAt` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `operators` (`operatorId` TEXT NOT NULL, `name` TEXT NOT NULL, `senderFragmentsCsv` TEXT NOT NULL, `windowMinutes` INTEGER NOT NULL, `ussdPrefix` TEXT, `balanceUssd` TEXT, `balancePattern` TEXT, `ussdTemplatesJson` TEXT NOT NULL, `patternsJson` TEXT NOT NULL, `patternsBonusJson` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`operatorId`))",
        "CREATE TABLE IF NOT EXISTS `pending_ops` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `status` TEXT NOT NULL, `attempts` INTEGER NOT NULL, `lastError` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `sms_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` TEXT NOT NULL, `message` TEXT NOT NULL, `sender` TEXT, `body` TEXT, `ts` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` TEXT, `operatorId` TEXT NOT NULL, `operatorName` TEXT NOT NULL, `type` TEXT NOT NULL, `numeroClient` TEXT, `montantSaisi` INTEGER, `montant` INTEGER NOT NULL, `frais` INTEGER, `commission` INTEGER, `solde` INTEGER, `reference` TEXT, `smsBodyRaw` TEXT, `smsSender` TEXT, `forfaitLabel` TEXT, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)",
        "CREATE INDEX IF NOT EXISTS `index_transactions_operatorId_createdAt` ON `transactions` (`operatorId`, `createdAt`)",
        "CREATE INDEX IF NOT EXISTS `index_transactions_operatorId_reference` ON `transactions` (`operatorId`, `reference`)",
        "CREATE TABLE IF NOT EXISTS `ussd_pending` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operatorId` TEXT NOT NULL, `type` TEXT NOT NULL, `numeroClient` TEXT, `montantSaisi` TEXT, `forfaitLabel` TEXT, `ussdCode` TEXT NOT NULL, `simSlot` INTEGER, `startedAt` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, `consumedTransactionId` INTEGER)",
        "CREATE INDEX IF NOT EXISTS `index_ussd_pending_operatorId_expiresAt` ON `ussd_pending` (`operatorId`, `expiresAt`)",
    };

    /**
     * RoomOpenHelper writes this value into room_master_table when it creates the file and
     * compares it on every later open; a stored value that differs makes the open fail, so any
     * change to SCHEMA needs a new hash together with a new version.
     */
    private static final String IDENTITY_HASH = "56cbb3f21fc58d62da9429418d4f6db4";

    /**
     * Each DAO is built on first use; volatile lets the unlocked read in its getter see an
     * instance that another thread has fully built and published.
     */
    private volatile BonusPendingDao _bonusPendingDao;
    private volatile DaySessionDao _daySessionDao;
    private volatile FeeConfigDao _feeConfigDao;
    private volatile OperatorBalanceSnapshotDao _operatorBalanceSnapshotDao;
    private volatile OperatorDao _operatorDao;
    private volatile PendingOpDao _pendingOpDao;
    private volatile SmsLogDao _smsLogDao;
    private volatile TransactionDao _transactionDao;
    private volatile UssdPendingDao _ussdPendingDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The same hash is passed as both identity hash and legacy hash, so an open accepts only a
        // file stamped with exactly this value.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Runs on a new file and again after dropAllTables during a destructive migration;
                // IF NOT EXISTS turns a statement for an object that is already there into a
                // no-op.
                for (String sql : SCHEMA) {
                    db.execSQL(sql);
                }
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // room_master_table is not in TABLES and is not dropped; the createAllTables that
                // follows replaces its hash row.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks holds the callbacks added on the builder and is null when none were
                // added; each one is told about the destructive migration only after all drops are
                // done.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Reached after createAllTables has built the schema, so these callbacks see
                // complete tables.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The connection is stored and the tracker initialised before the callbacks run,
                // so queries a callback makes already go through a tracked database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes the triggers Room keeps for FTS content tables before a migration
                // changes the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The schema is the one createAllTables writes; version 1 has no migration to check.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file is opened by the configured open-helper factory under config.name, which
        // AppDatabase.build sets to NAME.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views; only the
        // plain TABLES are watched, and a write to any of them re-runs the observed queries that
        // read it, such as DaySessionDao.observeOpenSession.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, as Room does for blocking work unless main-thread
        // queries were allowed on the builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so a failure part way leaves every table as it
            // was. DELETE removes the rows but keeps SQLite's AUTOINCREMENT counters in
            // sqlite_sequence, so new ids continue after the old highest.
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete: a full checkpoint moves the write-ahead log into
            // the main file, then VACUUM rebuilds it to free the emptied pages; VACUUM is skipped
            // while a transaction is still open because SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public BonusPendingDao bonusPendingDao() {
        // Double-checked lazy creation: the fast path returns an existing DAO without locking, and
        // the second null check under the lock stops two racing first calls from each building an
        // instance. The getters below repeat this for their own fields.
        if (_bonusPendingDao != null) return _bonusPendingDao;
        synchronized (this) {
            if (_bonusPendingDao == null) _bonusPendingDao = new BonusPendingDaoImpl(this);
            return _bonusPendingDao;
        }
    }

    @Override
    public DaySessionDao daySessionDao() {
        if (_daySessionDao != null) return _daySessionDao;
        synchronized (this) {
            if (_daySessionDao == null) _daySessionDao = new DaySessionDaoImpl(this);
            return _daySessionDao;
        }
    }

    @Override
    public FeeConfigDao feeConfigDao() {
        if (_feeConfigDao != null) return _feeConfigDao;
        synchronized (this) {
            if (_feeConfigDao == null) _feeConfigDao = new FeeConfigDaoImpl(this);
            return _feeConfigDao;
        }
    }

    @Override
    public OperatorBalanceSnapshotDao operatorBalanceSnapshotDao() {
        if (_operatorBalanceSnapshotDao != null) return _operatorBalanceSnapshotDao;
        synchronized (this) {
            if (_operatorBalanceSnapshotDao == null) _operatorBalanceSnapshotDao = new OperatorBalanceSnapshotDaoImpl(this);
            return _operatorBalanceSnapshotDao;
        }
    }

    @Override
    public OperatorDao operatorDao() {
        if (_operatorDao != null) return _operatorDao;
        synchronized (this) {
            if (_operatorDao == null) _operatorDao = new OperatorDaoImpl(this);
            return _operatorDao;
        }
    }

    @Override
    public PendingOpDao pendingOpDao() {
        if (_pendingOpDao != null) return _pendingOpDao;
        synchronized (this) {
            if (_pendingOpDao == null) _pendingOpDao = new PendingOpDaoImpl(this);
            return _pendingOpDao;
        }
    }

    @Override
    public SmsLogDao smsLogDao() {
        if (_smsLogDao != null) return _smsLogDao;
        synchronized (this) {
            if (_smsLogDao == null) _smsLogDao = new SmsLogDaoImpl(this);
            return _smsLogDao;
        }
    }

    @Override
    public TransactionDao transactionDao() {
        if (_transactionDao != null) return _transactionDao;
        synchronized (this) {
            if (_transactionDao == null) _transactionDao = new TransactionDaoImpl(this);
            return _transactionDao;
        }
    }

    @Override
    public UssdPendingDao ussdPendingDao() {
        if (_ussdPendingDao != null) return _ussdPendingDao;
        synchronized (this) {
            if (_ussdPendingDao == null) _ussdPendingDao = new UssdPendingDaoImpl(this);
            return _ussdPendingDao;
        }
    }
}
