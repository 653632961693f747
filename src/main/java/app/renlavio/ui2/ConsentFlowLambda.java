/*
 * Holds every argument of a consent dialog. When invoked with a composer object and an Integer, it
 * forwards them unchanged to ConsentHelper.showConsentDialog together with flags from d_2.V(1).
 */
package app.renlavio.ui2;

import model.OperationType;
import app.work.ConsentHelper;
import java.util.List;
import m7.y_2;
import t0.d_2;
import t0.o_2;
import z7.a_2;
import z7.e_2;
import z7.g_2;

public final class ConsentFlowLambda implements e_2 {
    public final String label;
    public final String hint;
    public final OperationType source;
    public final String tag;
    public final List items;
    public final boolean enabled;
    /**
     * flag is a boxed Boolean, so a null value reaches showConsentDialog as it is.
     */
    public final Boolean flag;
    public final boolean visible;
    public final g_2 onClick;
    public final a_2 onDismiss;

    public ConsentFlowLambda(String label, String hint, OperationType source, String tag, List items, boolean enabled, Boolean flag, boolean visible, g_2 onClick, a_2 onDismiss, int unused) {
        this.label = label;
        this.hint = hint;
        this.source = source;
        this.tag = tag;
        this.items = items;
        this.enabled = enabled;
        this.flag = flag;
        this.visible = visible;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on always come from the constant 1, not from the incoming Integer.
        int updateChangedFlags = d_2.V(1);
        ConsentHelper.showConsentDialog(this.label, this.hint, this.source, this.tag, this.items, this.enabled, this.flag, this.visible, this.onClick, this.onDismiss, composer, updateChangedFlags);
        return y_2.a;
    }
}
