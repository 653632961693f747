/*
 * When invoked with a composer object and an Integer, passes the stored enabled flag to
 * InputFieldHelper.render.
 */
package app.renlavio.ui2;

import app.input.InputFieldHelper;
import m7.y_2;
import t0.d_2;
import t0.o_2;
import z7.e_2;

public final class PermissionCheckLambda implements e_2 {
    public final boolean enabled;

    public PermissionCheckLambda(int unused, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 7, not from the incoming number, and render takes them
        // before the composer.
        int updateChangedFlags = d_2.V(7);
        InputFieldHelper.render(updateChangedFlags, composer, this.enabled);
        return y_2.a;
    }
}
