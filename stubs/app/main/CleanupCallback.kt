// Stand-in (renamed library API): work-runtime's CleanupCallback (Kotlin-internal) under an R8 name.
package app.main

import androidx.room.RoomDatabase
import androidx.work.Clock
import androidx.work.impl.WorkInternals

fun CleanupCallback(clock: Clock): RoomDatabase.Callback = WorkInternals.cleanupCallback(clock)
