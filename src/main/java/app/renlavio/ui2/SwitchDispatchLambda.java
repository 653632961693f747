/*
 * Forwards its SetupViewModel to DurationConverter.bind on invoke, with flags from d_2.V(1).
 */
package app.renlavio.ui2;

import app.setup.DurationConverter;
import m7.y_2;
import t0.d_2;
import t0.o_2;
import z7.e_2;

public final class SwitchDispatchLambda implements e_2 {
    public final int mode;
    public final SetupViewModel item;

    public SwitchDispatchLambda(SetupViewModel item, int unused, int mode) {
        this.mode = mode;
        // item is stored as given, so bind sees the current state of the same SetupViewModel
        // object.
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        // Each mode, whether 0 or any other value, reaches the same DurationConverter.bind call
        // with identical arguments.
        switch (mode) {
            case 0:
                int updateChangedFlags = d_2.V(1);
                DurationConverter.bind(this.item, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = d_2.V(1);
                DurationConverter.bind(this.item, composer, updateChangedFlags2);
                break;
        }
        return y_2.a;
    }
}
