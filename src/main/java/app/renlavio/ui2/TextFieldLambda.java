/*
 * Defers one of two NetworkComposeUtils calls. The String constructor sets mode 0 for
 * SectionTitle, the a_2 constructor sets mode 1 for ThemedSurface, and invoke casts payload back
 * to match.
 */
package app.renlavio.ui2;

import app.ui.NetworkComposeUtils;
import b1.a_2;
import f1.q_2;
import m7.y_2;
import t0.d_2;
import t0.o_2;
import z7.e_2;

public final class TextFieldLambda implements e_2 {
    public final int mode;
    /**
     * payload holds a String in mode 0 and an a_2 in mode 1, so mode and payload must come from
     * the same constructor.
     */
    public final Object payload;
    public final int changed;
    public final q_2 modifier;

    public TextFieldLambda(String payload, q_2 modifier, int changed) {
        this.mode = 0;
        this.payload = payload;
        this.modifier = modifier;
        this.changed = changed;
    }

    public TextFieldLambda(q_2 modifier, a_2 content, int unused, int changed) {
        this.mode = 1;
        this.modifier = modifier;
        this.payload = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                String title = (String) this.payload;
                o_2 composer = (o_2) composerArg;
                ((Integer) changedArg).getClass();
                // Here changed | 1 feeds the flags; for example, 8 gives 9.
                int updateChangedFlags = d_2.V(this.changed | 1);
                NetworkComposeUtils.SectionTitle(title, this.modifier, composer, updateChangedFlags);
                break;
            default:
                a_2 painter = (a_2) this.payload;
                o_2 composer2 = (o_2) composerArg;
                ((Integer) changedArg).getClass();
                // Here the flags come from the constant 49, and changed is passed separately as
                // the last argument.
                int updateChangedFlags2 = d_2.V(49);
                NetworkComposeUtils.ThemedSurface(this.modifier, painter, composer2, updateChangedFlags2, this.changed);
                break;
        }
        return y_2.a;
    }
}
