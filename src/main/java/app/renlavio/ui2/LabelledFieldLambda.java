/*
 * Defers one of two field renderers. The constructor used sets mode, and invoke casts the two
 * Object slots back to the types that constructor stored: mode 0 feeds a list row, and mode 1
 * feeds an amount field bound to a UssdViewModel.
 */
package app.renlavio.ui2;

import app.amount.AmountFormatter;
import app.ui.SharedHelpers;
import app.dial.UssdViewModel;
import f1.q_2;
import m7.y_2;
import t0.d_2;
import t0.o_2;
import z7.a_2;
import z7.e_2;

public final class LabelledFieldLambda implements e_2 {
    public final int mode;
    public final String label;
    public final int changed;
    /**
     * contentA and contentB hold a modifier and onClick in mode 0, but a value string and a view
     * model in mode 1, so mode must match the content or the casts fail.
     */
    public final Object contentA;
    public final Object contentB;

    public LabelledFieldLambda(String label, int changed, q_2 modifier, a_2 onClick, int unused) {
        this.mode = 0;
        this.label = label;
        this.changed = changed;
        this.contentA = modifier;
        this.contentB = onClick;
    }

    public LabelledFieldLambda(String label, String value, UssdViewModel ussdViewModel, int unused, int changed) {
        this.mode = 1;
        this.label = label;
        this.contentA = value;
        this.contentB = ussdViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                q_2 modifier = (q_2) this.contentA;
                a_2 onClick = (a_2) this.contentB;
                o_2 composer = (o_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = d_2.V(1);
                // In this mode changed is the second argument.
                SharedHelpers.ListItemRow(this.label, this.changed, modifier, onClick, composer, changedFlags);
                break;
            default:
                String value = (String) this.contentA;
                UssdViewModel viewModel = (UssdViewModel) this.contentB;
                o_2 composer2 = (o_2) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = d_2.V(1);
                // In this mode changed goes last, after the d_2.V(1) flags; both modes build their
                // flags from the constant 1 rather than from changed.
                AmountFormatter.formatField(this.label, value, viewModel, composer2, changedFlags2, this.changed);
                break;
        }
        return y_2.a;
    }
}
