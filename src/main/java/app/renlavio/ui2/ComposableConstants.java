/*
 * Creates three shared a_2 values once at class load. Two wrap the accept and refuse
 * ForfaitDialogButtons from the companion, and the third wraps the ACCESS_REQUEST text lambda.
 */
package app.renlavio.ui2;

import b1.a_2;

public abstract class ComposableConstants {
    public static final a_2 firstComposable;
    public static final a_2 secondComposable;
    public static final a_2 thirdComposable;

    static {
        ForfaitDialogButtons btn1 = ForfaitDialogButtons.Companion.getAcceptButton();
        firstComposable = new a_2(1141237216, btn1, false);
        ForfaitDialogButtons btn2 = ForfaitDialogButtons.Companion.getRefuseButton();
        secondComposable = new a_2(690150628, btn2, false);
        // ACCESS_REQUEST is kind 0, the only text case that passes extra style arguments.
        MessageTextLambda msg1 = MessageTextLambda.ACCESS_REQUEST;
        thirdComposable = new a_2(-1961260556, msg1, false);
    }
}
