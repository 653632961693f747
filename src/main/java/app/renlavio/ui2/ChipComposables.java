/*
 * Builds five shared a_2 values once at class load, each pairing a fixed integer with one
 * MessageTextLambda constant and false, so the chip labels are created once and reused.
 */
package app.renlavio.ui2;

import b1.a_2;

public abstract class ChipComposables {
    public static final a_2 firstChip;
    public static final a_2 fifthChip;
    public static final a_2 fourthChip;
    public static final a_2 secondChip;
    public static final a_2 thirdChip;

    static {
        // The assignment order here differs from the declaration order: secondChip takes PACKAGE
        // and fourthChip takes ZERO.
        MessageTextLambda msg1 = MessageTextLambda.PHONE_PREFIX;
        firstChip = new a_2(-469226939, msg1, false);
        MessageTextLambda msg2 = MessageTextLambda.PACKAGE;
        secondChip = new a_2(159600535, msg2, false);
        MessageTextLambda msg3 = MessageTextLambda.AMOUNT;
        thirdChip = new a_2(652944902, msg3, false);
        MessageTextLambda msg4 = MessageTextLambda.ZERO;
        fourthChip = new a_2(-1218916827, msg4, false);
        MessageTextLambda msg5 = MessageTextLambda.REFERENCE;
        fifthChip = new a_2(521010398, msg5, false);
    }
}
