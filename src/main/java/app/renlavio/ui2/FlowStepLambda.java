/*
 * Chooses between two update screens at invoke time. Mode 0 calls AppHelpers.UpdateDialog and any
 * other mode calls AppHelpers.OptionalUpdateScreen, each with the stored modifier and onDismiss
 * and with flags from d_2.V.
 */
package app.renlavio.ui2;

import app.main.AppHelpers;
import app.update.ModifierSource;
import m7.y_2;
import t0.d_2;
import t0.o_2;
import z7.a_2;
import z7.e_2;

public final class FlowStepLambda implements e_2 {
    public final int mode;
    public final int changed;
    public final ModifierSource modifier;
    public final a_2 onDismiss;

    public FlowStepLambda(ModifierSource modifier, a_2 onDismiss, int changed, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (mode) {
            case 0:
                // The lowest bit of changed is forced on before d_2.V; for example, changed 4
                // gives 5 and changed 5 stays 5.
                int updateChangedFlags = d_2.V(this.changed | 1);
                AppHelpers.UpdateDialog(this.modifier, this.onDismiss, composer, updateChangedFlags);
                break;
            // Negative values and any mode other than 0 land here, not just 1.
            default:
                int updateChangedFlags2 = d_2.V(this.changed | 1);
                AppHelpers.OptionalUpdateScreen(this.modifier, this.onDismiss, composer, updateChangedFlags2);
                break;
        }
        return y_2.a;
    }
}
