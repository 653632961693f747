/*
 * Gives every database test a fresh AppDatabase, built through the app's own factory under a plain
 * Application. The database is opened before each test and closed after it, so subclasses share
 * the db field and count() and never see rows left by another test.
 */
package com.cysarel.renlavio.data

import androidx.test.core.app.ApplicationProvider
import com.cysarel.renlavio.data.local.AppDatabase
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opens the app's database the way the app does (AppDatabase.build) for each test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
abstract class DatabaseTest {
    lateinit var db: AppDatabase

    @Before
    fun open() {
        db = AppDatabase.build(ApplicationProvider.getApplicationContext())
    }

    @After
    fun close() {
        db.close()
    }

    /**
     * Runs a raw COUNT(*) and reads the first column of its single row; use closes the cursor. The
     * table name is spliced into the SQL as given, so callers pass fixed table names.
     */
    fun count(table: String): Int = db.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
}
