/*
 * Creates three shared a_2 values once at class load. They wrap the later, update and update-now
 * ForfaitDialogButtons, each with its own fixed integer and false.
 */
package app.renlavio.ui2;

import b1.a_2;

public abstract class SheetComposables {
    public static final a_2 firstSheet;
    public static final a_2 secondSheet;
    public static final a_2 thirdSheet;

    static {
        ForfaitDialogButtons btn1 = ForfaitDialogButtons.Companion.getLaterButton();
        firstSheet = new a_2(-1465678057, btn1, false);
        ForfaitDialogButtons btn2 = ForfaitDialogButtons.Companion.getUpdateButton();
        secondSheet = new a_2(1455297753, btn2, false);
        ForfaitDialogButtons btn3 = ForfaitDialogButtons.Companion.getUpdateNowButton();
        thirdSheet = new a_2(339793278, btn3, false);
    }
}
