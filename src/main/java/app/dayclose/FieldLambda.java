/*
 * Captures the arguments for one amount row and draws that row through
 * BalanceComposables.showAmountRow when it is invoked with a composer.
 */
package app.dayclose;

import m7.y_2;

import app.balance.BalanceComposables;

import t0.d_2;

import t0.o_2;

import z7.c_2;

import z7.e_2;

public final class FieldLambda implements e_2 {
    public final String label;
    public final String hint;
    public final String value;
    public final boolean enabled;
    public final c_2 onChange;
    public final int flags;

    public FieldLambda(String label, String hint, String value, boolean enabled,
                       c_2 onChange, int flags) {
        this.label = label;
        this.hint = hint;
        this.value = value;
        this.enabled = enabled;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        o_2 composer = (o_2) o1;

        // The lowest bit of the stored flags is always set before d_2.V, so flags 0 becomes 1 and
        // 4 becomes 5. The second invoke argument is never read.
        int realChanged = d_2.V(flags | 1);

        BalanceComposables.showAmountRow(label, hint, value, enabled, onChange, composer, realChanged);
        return y_2.a;
    }
}
