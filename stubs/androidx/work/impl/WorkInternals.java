// Stand-in helper (renamed library API): work-runtime database pieces Kotlin sources cannot name (Kotlin-internal or package-private), built from Java.
package androidx.work.impl;

import android.content.Context;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.work.Clock;

public final class WorkInternals {
    private WorkInternals() {}
    public static RoomDatabase.Callback cleanupCallback(Clock clock) { return new CleanupCallback(clock); }
    public static Migration migration9To10(Context context) { return new WorkMigration9To10(context); }
    public static Migration migration14To15() { return new WorkDatabase_AutoMigration_14_15_Impl(); }
}
