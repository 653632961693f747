/*
 * Captures a title row's arguments and forwards them to NetworkComposeUtils.TitledItem on invoke.
 */
package app.renlavio.ui2;

import app.ui.NetworkComposeUtils;
import b1.a_2;
import m7.y_2;
import t0.d_2;
import t0.o_2;
import z7.e_2;

public final class RowContentLambda implements e_2 {
    public final String title;
    public final String subtitle;
    public final e_2 content;
    public final a_2 textStyle;
    public final int changed;
    /**
     * mask is kept separate from changed and is never merged into the d_2.V input.
     */
    public final int mask;

    public RowContentLambda(String title, String subtitle, e_2 content, a_2 textStyle, int changed, int mask) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.textStyle = textStyle;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit of changed is forced on, so 2 becomes 3, while mask is passed through
        // untouched as the last argument.
        int updateChangedFlags = d_2.V(this.changed | 1);
        NetworkComposeUtils.TitledItem(this.title, this.subtitle, this.content, this.textStyle, composer, updateChangedFlags, this.mask);
        return y_2.a;
    }
}
