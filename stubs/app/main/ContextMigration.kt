// Stand-in (renamed library API): work-runtime's migrations that need a Context (RescheduleMigration, WorkMigration9To10) under one R8 name.
package app.main

import android.content.Context
import androidx.room.migration.Migration
import androidx.work.impl.RescheduleMigration
import androidx.work.impl.WorkInternals

fun ContextMigration(context: Context, startVersion: Int, endVersion: Int): Migration = RescheduleMigration(context, startVersion, endVersion)

fun ContextMigration(context: Context): Migration = WorkInternals.migration9To10(context)
