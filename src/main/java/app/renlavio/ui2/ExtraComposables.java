package app.renlavio.ui2;

import b1.a_2;

public abstract class ExtraComposables {
    public static final a_2 composable;

    static {
        ForfaitDialogButtons btn = ForfaitDialogButtons.Companion.getAllowLocationButton();
        // Built once at class load and shared by every caller.
        composable = new a_2(-1851505267, btn, false);
    }
}
