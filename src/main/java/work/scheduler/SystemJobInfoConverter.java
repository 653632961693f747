/*
 * Keeps the scheduler configuration and a ComponentName for the platform job service, built once
 * from the application context.
 */
package work.scheduler;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import work.Logger;
import work.WorkConfig;

/**
 * Holds the component of {@link SystemJobService} that scheduled jobs are sent to.
 */
public final class SystemJobInfoConverter {
    /**
     * Log tag produced by Logger.makeTag.
     */
    public static final String TAG = Logger.makeTag("SystemJobInfoConverter");

    public final ComponentName componentName;
    public final WorkConfig config;

    public SystemJobInfoConverter(Context ctx, WorkConfig config) {
        this.config = config;
        // ComponentName takes its package from this context.
        Context c = ctx.getApplicationContext();
        this.componentName = new ComponentName(c, SystemJobService.class);
    }
}
