package app.forfait.ui;

import n8.p0_2;
import s7.c_2;

/**
 * Continuation state for {@code OperatorViewModel.loadOperator}.
 */
public final class SuspendContinuation extends c_2 {
    public p0_2 savedCollector;
    public Object savedArgument;
    public Object savedState;
    public int labelBits;
    public Object resumeValue;

    public final OperatorViewModel outer;

    public SuspendContinuation(OperatorViewModel outer, c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // labelBits intact.
        this.labelBits |= Integer.MIN_VALUE;
        // Mark as resumed and re-enter the suspend function with this continuation.
        return outer.loadOperator(null, this);
    }
}
