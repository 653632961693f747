/*
 * On invoke, hands the stored ActionEntry, enabled flag and onClick to
 * TopUpComponentsKt.OperatorTypeRow, with flags from d_2.V(1).
 */
package app.renlavio.ui2;

import m7.y_2;
import t0.d_2;
import t0.o_2;
import z7.a_2;
import z7.e_2;

public final class ScreenContentLambda implements e_2 {
    public final ActionEntry state;
    public final boolean enabled;
    public final a_2 onClick;

    public ScreenContentLambda(ActionEntry actionEntry, boolean enabled, a_2 onClick, int unused) {
        this.state = actionEntry;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        // A null or non-Integer second argument has already thrown at the cast above; the number
        // itself plays no part in these flags.
        int updateChangedFlags = d_2.V(1);
        TopUpComponentsKt.OperatorTypeRow(this.state, this.enabled, this.onClick, composer, updateChangedFlags);
        return y_2.a;
    }
}
