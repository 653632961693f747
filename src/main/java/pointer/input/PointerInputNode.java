/*
 * Runs suspending pointer input handlers for one modifier node. Each call to addHandlerAndAwait
 * starts a handler coroutine and registers it in preHandlers. For each pass, onPointerEvent copies
 * those handlers into hitHandlers and resumes every handler waiting on that pass with the event.
 * The node remembers in pendingChanges the latest event that still had a pointer that was not
 * lifting, and flushPendingChanges uses it to send a release. One job is launched lazily on the
 * first event and cancelled on reset, input cancel or stop; the next event then launches another.
 */
package pointer.input;

import callbacks.CancelHandler;
import collection.ObjectVector;
import core.Unit;
import coroutines.Builders;
import coroutines.Cancellable;
import coroutines.CancellableContinuation;
import coroutines.Job;
import coroutines.api.Resumable;
import coroutines.api.SafeContinuation;
import coroutines.intrinsics.CoroutineSingletons;
import coroutines.util.ContinuationUtil;
import density.Density;
import functions.BinaryFunction;
import lambdas.SuspendBlock;
import modifier.ModifierNode;
import modifier.PointerInputResetException;
import node.NodeUtil;
import node.PointerInputModifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Modifier node that runs suspending pointer input handlers and dispatches pointer events to them.
 */
public final class PointerInputNode extends ModifierNode
        implements Density, PointerInputModifier {

    public Object pointerId;
    /**
     * Latest event with some pointer not lifting; null once every pointer has lifted or after a
     * flush.
     */
    public PointerEvent pendingChanges;
    /**
     * Job launched by onPointerEvent; null before the first event and after cancelPointerInput.
     */
    public Job pendingJob;

    /**
     * Handlers registered by addHandlerAndAwait; every access holds this vector's own lock.
     */
    public final ObjectVector preHandlers;
    /**
     * Working copy of preHandlers used during one dispatch; empty between dispatches because
     * dispatchToHandlers clears it in finally.
     */
    public final ObjectVector hitHandlers;

    /**
     * Event of the latest Initial pass or synthetic release; starts as the empty event.
     */
    public PointerEvent currentChanges;
    /**
     * Third argument of the latest onPointerEvent call.
     */
    public long lastUptime;

    public Object pointerData;
    public BinaryFunction context;

    public PointerInputNode(Object pointerId, Object pointerData, BinaryFunction context) {
        this.pointerId = pointerId;
        this.pointerData =  pointerData;
        this.context = context;
        this.currentChanges = PointerEventDefaults.EMPTY;
        // Both vectors start with room for 16 handlers.
        this.preHandlers = new ObjectVector(new HandlerCoroutine[16]);
        this.hitHandlers = new ObjectVector(new HandlerCoroutine[16]);
        this.lastUptime = 0;
    }

    public final Object addHandlerAndAwait(BinaryFunction block, Resumable completion) {
        // The caller suspends on this cancellable continuation, which the new HandlerCoroutine
        // holds.
        CancellableContinuation cancellable = new CancellableContinuation(1, ContinuationUtil.intercepted(completion));
        // Links the continuation to its caller's job before it is handed out.
        cancellable.initCancellability();

        HandlerCoroutine handler = new HandlerCoroutine(this, cancellable);
        // Adding and starting under the same lock means dispatchToHandlers sees the handler either
        // not yet added or already started, never in between.
        synchronized (this.preHandlers) {
            this.preHandlers.add(handler);
            // Creates the handler's coroutine running block, with handler as both receiver and
            // completion, then starts it by resuming with Unit.
            Resumable createCoroutineUnintercepted = ContinuationUtil.createUnintercepted(handler, handler, block);
            Resumable intercepted = ContinuationUtil.intercepted(createCoroutineUnintercepted);
            new SafeContinuation(intercepted, CoroutineSingletons.COROUTINE_SUSPENDED).resumeWith(Unit.INSTANCE);
        }

        // If the continuation is cancelled, CancelHandler, built around this handler, is invoked.
        cancellable.invokeOnCancellation(new CancelHandler(27, handler));

        // Returns the suspended marker while the handler is still running, or its result if it
        // already finished.
        return cancellable.getResult();
    }




    /**
     * Resumes the handlers waiting on pass with event. Because the snapshot is taken under the
     * lock, handlers added while others are being resumed stay in preHandlers and are first seen
     * in the next dispatch. Example: with handlers A, B and C added in that order, Initial and
     * Final visit A, B, C, and Main visits C, B, A.
     */
    public final void dispatchToHandlers(PointerEvent event, PointerEventPass pass) {
        synchronized(this.preHandlers) {
            ObjectVector hits = this.hitHandlers;
            // Appends at the end; hitHandlers is empty at this point because each dispatch clears
            // it when done.
            hits.addAll(hits.size, this.preHandlers);
        }

        try {
            switch(pass) {
                case Initial:
                case Final: {
                    ObjectVector hits = this.hitHandlers;
                    int size = hits.size;
                    if (size <= 0) {
                        return;
                    }

                    Object[] content = hits.content;
                    int index = 0;

                    do {
                        HandlerCoroutine handler = (HandlerCoroutine) content[index];
                        // A handler is resumed only for the pass it waits on, and only if it has a
                        // pending continuation.
                        if (pass == handler.awaitPass) {
                            CancellableContinuation continuation = handler.pendingContinuation;
                            if (continuation != null) {
                                // Cleared before resuming so the same continuation is never
                                // resumed twice; to receive a later event, a new continuation must
                                // be stored in this field.
                                handler.pendingContinuation = null;
                                continuation.resumeWith(event);
                            }
                        }
                    } while(++index < size);

                    return;
                }
                case Main: {
                    // the main pass visits the handlers in reverse order
                    ObjectVector hits = this.hitHandlers;
                    int size = hits.size;
                    if (size <= 0) {
                        return;
                    }

                    int index = size - 1;
                    Object[] content = hits.content;

                    do {
                        HandlerCoroutine handler = (HandlerCoroutine) content[index];
                        if (pass == handler.awaitPass) {
                            CancellableContinuation continuation = handler.pendingContinuation;
                            if (continuation != null) {
                                handler.pendingContinuation = null;
                                continuation.resumeWith(event);
                            }
                        }
                    } while(--index >= 0);
                    return;
                }
                default:
                    return;
            }
        } finally {
            // Runs even if a resumed handler throws, so the next dispatch starts from a fresh
            // copy.
            this.hitHandlers.clear();
        }

    }

    public final void cancelPointerInput() {
        // Cancels with a PointerInputResetException and drops the job, so the next onPointerEvent
        // launches a fresh one; does nothing when no job exists.
        Cancellable job = this.pendingJob;
        if (job != null) {
            job.cancel(new PointerInputResetException("Pointer input was reset", 4));
            this.pendingJob = null;
        }
    }


    @Override
    public final void onCancelInput() {
        cancelPointerInput();
    }

    @Override
    public final float getDensity() {
        // Read on every call from the layout node this modifier is attached to; getFontScale does
        // the same.
        return NodeUtil.requireLayoutNode(this).density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return NodeUtil.requireLayoutNode(this).density.getFontScale();
    }

    @Override
    public final void onReset() {
        cancelPointerInput();
    }

    /**
     * If a pointer is still pressed, sends a synthetic release of all pointers through every pass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void flushPendingChanges() {
        // Nothing to release when no event is pending.
        PointerEvent pc = pendingChanges;
        if( pc == null)
            return;

        List<PointerInputChange> changes = (List<PointerInputChange>) pc.changes;

        // This loop only detects whether any change is pressed: the first hit triggers the release
        // and returns, and if none is pressed, pendingChanges is kept.
        for(int i=0; i< changes.size(); i++){
            if (changes.get(i).pressed) {
                List<PointerInputChange> changes2 = new ArrayList<>(changes.size());
                List<PointerInputChange> changes1 = changes;
                for(int k=0; k< changes1.size(); k++){
                    PointerInputChange it = changes1.get(k);
                    long id = it.id;
                    long position = it.position;
                    long uptimeMillis = it.uptimeMillis;
                    float pressure = it.pressure;
                    boolean previousPressed = it.pressed;
                    int type = 1;
                    long scrollDelta = 0;

                    // The old position and time are reused as the previous values, and the old
                    // pressed flag becomes the previous pressed state. Example: pointer 1 pressed
                    // and pointer 2 not pressed give two copies, both unpressed.
                    PointerInputChange pointerInputChange = new PointerInputChange(id, uptimeMillis, position, false, pressure, uptimeMillis, position, previousPressed, previousPressed, type, scrollDelta);
                    changes2.add(pointerInputChange);
                }

                changes = changes2;
                PointerEvent up = new PointerEvent(changes, null);

                // Recorded before dispatch, as an Initial pass would do, then sent through
                // Initial, Main and Final in that order.
                currentChanges = up;
                dispatchToHandlers(up, PointerEventPass.Initial);
                dispatchToHandlers(up, PointerEventPass.Main);
                dispatchToHandlers(up, PointerEventPass.Final);
                // Cleared so that a second flush sends nothing.
                pendingChanges = null;
                return;
            }
        }

    }



    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
        // Stores the third argument on every pass.
        lastUptime = bounds;
        if (pass == PointerEventPass.Initial) {
            // Updated once per event, on its Initial pass.
            currentChanges = pointerEvent;
        }

        // Launches the job lazily on the first event, and again after a cancel, reset or stop has
        // cleared it.
        if (pendingJob == null) {
            pendingJob = Builders.launch(getCoroutineScope(), null,
                    new SuspendBlock(this, null, 13), 1);
        }


        dispatchToHandlers(pointerEvent, pass);
        boolean hasEventChanges = false;
        List<PointerInputChange> changes = (List<PointerInputChange>) pointerEvent.changes;

        // Looks for any change that is not turning into an up, and runs on every pass, not only
        // the last. Example: one pointer lifting while another stays down keeps the event pending;
        // all pointers lifting clears pendingChanges.
        for(int i=0; i< changes.size(); i++){
            if(!PointerChanges.changedToUp(changes.get(i))){
                hasEventChanges = true;
                break;
            }
        }

        if (hasEventChanges) {
            pendingChanges = pointerEvent;
        }
        else {
            pendingChanges = null;
        }

    }



    @Override
    public final void onStop() {
        // Stopping ends the current job, as reset and input cancel do.
        cancelPointerInput();


    }
}
