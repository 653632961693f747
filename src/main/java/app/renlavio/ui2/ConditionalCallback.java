/*
 * Callback that reports the operation type held in its ActionEntry to onChanged, but only when it
 * was built with enabled true; a disabled instance does nothing when invoked.
 */
package app.renlavio.ui2;

import model.OperationType;
import m7.y_2;
import z7.a_2;
import z7.c_2;

public final class ConditionalCallback implements a_2 {
    public final boolean enabled;
    public final c_2 onChanged;
    public final ActionEntry state;

    public ConditionalCallback(boolean enabled, c_2 onChanged, ActionEntry actionEntry) {
        this.enabled = enabled;
        this.onChanged = onChanged;
        this.state = actionEntry;
    }

    @Override
    public final Object invoke() {
        // enabled is final and set at construction, so changing it needs a new instance.
        if (this.enabled) {
            OperationType operation = this.state.type;
            this.onChanged.invoke(operation);
        }
        return y_2.a;
    }
}
