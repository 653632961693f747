/*
 * Captures a timestamp and, when invoked with a Composer and a non-null Integer, calls
 * RevenueScreensKt.submittedScreen with it and returns Unit.INSTANCE.
 */
package app.renlavio.ui;

import core.Unit;

import runtime.Composer;
import runtime.ComposerUpdateKt;

import functions.BinaryFunction;

public final class TimestampLambda implements BinaryFunction
{
    public final long timestamp;

    public TimestampLambda(int i, long timestamp)
    {
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Composer dayCloseViewModel = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always changedFlags(1), whatever Integer was passed in.
        int flags = ComposerUpdateKt.changedFlags(1);
        RevenueScreensKt.submittedScreen(this.timestamp, dayCloseViewModel, flags);

        return Unit.INSTANCE;
    }
}
