/*
 * Continuation that saves the resume value and a state label, then calls back into
 * HandlerCoroutine.withTimeout with itself as the last argument.
 */
package pointer.input;

import coroutines.Job;
import coroutines.impl.BaseContinuation;
import coroutines.impl.Continuation;

/**
 * Continuation of the suspended {@link HandlerCoroutine#withTimeout} call.
 */
public final class AwaitHandlerContinuation extends Continuation {

    public final HandlerCoroutine owner;
    public Object result;
    public int label;
    public Job channel;

    public AwaitHandlerContinuation(HandlerCoroutine owner, BaseContinuation completion){
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 of label and keeps the lower bits intact before re-entering withTimeout.
        this.label |= 0x80000000;
        return owner.withTimeout(0, null, this);
    }
}
