package app.renlavio.ui2;

import b1.a_2;

public abstract class DefaultComposables {
    public static final a_2 defaultComposable;

    static {
        ForfaitDialogButtons skipButton = ForfaitDialogButtons.Companion.getSkipButton();
        // Built once at class load. Every use shares this instance.
        defaultComposable = new a_2(-1529794698, skipButton, false);
    }
}
