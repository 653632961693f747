/*
 * Wraps a list of options and a selection callback, and shows them through
 * SharedHelpers.ShowOptionList when invoked.
 */
package app.renlavio.ui2;

import app.ui.SharedHelpers;
import java.util.ArrayList;
import m7.y_2;
import t0.d_2;
import t0.o_2;
import z7.c_2;
import z7.e_2;

public final class ListContentLambda implements e_2 {
    public final int mode;
    /**
     * items is stored as given, not copied, so changes the caller makes to the list show on the
     * next invoke.
     */
    public final ArrayList items;
    public final c_2 onSelect;

    public ListContentLambda(ArrayList items, c_2 onSelect, int unused, int mode) {
        this.mode = mode;
        this.items = items;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        // Both cases pass the same items, onSelect and d_2.V(49), so the list call does not depend
        // on mode.
        switch (mode) {
            case 0:
                int updateChangedFlags = d_2.V(49);
                SharedHelpers.ShowOptionList(this.items, this.onSelect, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = d_2.V(49);
                SharedHelpers.ShowOptionList(this.items, this.onSelect, composer, updateChangedFlags2);
                break;
        }
        return y_2.a;
    }
}
