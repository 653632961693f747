// Stand-in (renamed library API): work-runtime's WorkDatabase open-helper factory (a lambda) under an R8 name.
package app.recharge

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/** Opens the database in the no-backup directory, allowing data loss on recovery; hands on to the framework factory. */
class SqliteFactoryAdapter(private val context: Context) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(configuration.callback)
                .noBackupDirectory(true).allowDataLossOnRecovery(true).build())
}
