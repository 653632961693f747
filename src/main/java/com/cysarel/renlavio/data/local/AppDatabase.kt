/*
 * Room database declaration for eleven tables at schema version 1, with one DAO getter per table
 * group. Room's builder loads the class AppDatabase_Impl from the same package by its name, so
 * renaming or moving this class means moving that class too. ForfaitEntity and
 * OperatorBalanceAdjustmentEntity have no DAO of their own; OperatorDao reads and writes them.
 * Every build call opens a new instance on the same file, which is why the existing comment asks
 * for one shared instance.
 */
package com.cysarel.renlavio.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.core.EnumConverters
import com.cysarel.renlavio.data.local.dao.BonusPendingDao
import com.cysarel.renlavio.data.local.dao.DaySessionDao
import com.cysarel.renlavio.data.local.dao.FeeConfigDao
import com.cysarel.renlavio.data.local.dao.OperatorBalanceSnapshotDao
import com.cysarel.renlavio.data.local.dao.OperatorDao
import com.cysarel.renlavio.data.local.dao.PendingOpDao
import com.cysarel.renlavio.data.local.dao.SmsLogDao
import com.cysarel.renlavio.data.local.dao.TransactionDao
import com.cysarel.renlavio.data.local.dao.UssdPendingDao
import com.cysarel.renlavio.data.local.entity.BonusPendingEntity
import com.cysarel.renlavio.data.local.entity.DaySessionEntity
import com.cysarel.renlavio.data.local.entity.FeeConfigEntity
import com.cysarel.renlavio.data.local.entity.ForfaitEntity
import com.cysarel.renlavio.data.local.entity.OperatorBalanceAdjustmentEntity
import com.cysarel.renlavio.data.local.entity.OperatorBalanceSnapshotEntity
import com.cysarel.renlavio.data.local.entity.OperatorEntity
import com.cysarel.renlavio.data.local.entity.PendingOpEntity
import com.cysarel.renlavio.data.local.entity.SmsLogEntity
import com.cysarel.renlavio.data.local.entity.TransactionEntity
import com.cysarel.renlavio.data.local.entity.UssdPendingEntity

/**
 * The app's local database. Room finds its implementation, [AppDatabase_Impl], by name; create it
 * once with [build] and hand it (or its DAOs) out.
 */
@Database(
    entities = [
        BonusPendingEntity::class, DaySessionEntity::class, FeeConfigEntity::class, ForfaitEntity::class,
        OperatorBalanceAdjustmentEntity::class, OperatorBalanceSnapshotEntity::class, OperatorEntity::class,
        PendingOpEntity::class, SmsLogEntity::class, TransactionEntity::class, UssdPendingEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
/**
 * Converters declared on the database apply to every entity and every DAO query of it.
 */
@TypeConverters(EnumConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bonusPendingDao(): BonusPendingDao
    abstract fun daySessionDao(): DaySessionDao
    abstract fun feeConfigDao(): FeeConfigDao
    abstract fun operatorBalanceSnapshotDao(): OperatorBalanceSnapshotDao
    abstract fun operatorDao(): OperatorDao
    abstract fun pendingOpDao(): PendingOpDao
    abstract fun smsLogDao(): SmsLogDao
    abstract fun transactionDao(): TransactionDao
    abstract fun ussdPendingDao(): UssdPendingDao

    companion object {
        /**
         * The file name under the app's databases directory; a different name opens a different,
         * empty database. The builder is given no migration and no destructive fallback, so
         * opening a file of another schema version fails.
         */
        const val NAME = "renlavio.db"

        /** The app's database file [NAME] in the app's storage. */
        @JvmStatic
        fun build(context: Context): AppDatabase =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, NAME).build()
    }
}
