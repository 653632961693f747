/*
 * Supplies one fixed text label chosen by an integer kind. Six shared constants cover kinds 0 to
 * 5, and any other kind falls to a default string. Each case first tests the incoming changed
 * number and composer.x(); when both conditions hold it calls composer.L() instead of passing the
 * text to k6_2.b.
 */
package app.renlavio.ui2;

import m7.y_2;
import q0.k6_2;
import s2.l_2;
import app.balance.e0_2;
import t0.o_2;
import z7.e_2;

public final class MessageTextLambda implements e_2 {
    /**
     * kind picks the case in invoke, and the constant names do not follow kind order: ZERO is kind
     * 4 and ACCESS_REQUEST is kind 0.
     */
    public final int kind;

    public static final MessageTextLambda ZERO = new MessageTextLambda(4);
    public static final MessageTextLambda PHONE_PREFIX = new MessageTextLambda(1);
    public static final MessageTextLambda AMOUNT = new MessageTextLambda(3);
    public static final MessageTextLambda ACCESS_REQUEST = new MessageTextLambda(0);
    public static final MessageTextLambda PACKAGE = new MessageTextLambda(2);
    public static final MessageTextLambda REFERENCE = new MessageTextLambda(5);

    public MessageTextLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) composerArg;
                // Only the low two bits of changed are tested. For example, 6 gives 6 & 3 = 2, so
                // composer.x() decides; 7 gives 3, so the text is always passed on.
                if((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Unlike the other cases, kind 0 passes e0_2.J(16), l_2.j and 199686 where the
                    // others pass 0L, null and 6, and it ends with a different last number.
                    k6_2.b("Nouvelle demande d'acc\u00e8s", null, 0L, e0_2.J(16), l_2.j, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                }
                return y_2.a;
            case 1:
                o_2 composer2 = (o_2) composerArg;
                if((((Number) changedArg).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    // Kinds 1 to 5 differ only in the string; the other arguments, including 6 and
                    // 131070, are the same in each.
                    k6_2.b("034 XX XXX XX", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                }
                return y_2.a;
            case 2:
                o_2 composer3 = (o_2) composerArg;
                if((((Number) changedArg).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    k6_2.b("Forfait", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                return y_2.a;
            case 3:
                o_2 composer4 = (o_2) composerArg;
                if((((Number) changedArg).intValue() & 3) == 2 && composer4.x()) {
                    composer4.L();
                } else {
                    k6_2.b("Montant (MGA)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return y_2.a;
            case 4:
                o_2 composer5 = (o_2) composerArg;
                if((((Number) changedArg).intValue() & 3) == 2 && composer5.x()) {
                    composer5.L();
                } else {
                    k6_2.b("0", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                }
                return y_2.a;
            case 5:
                o_2 composer6 = (o_2) composerArg;
                if((((Number) changedArg).intValue() & 3) == 2 && composer6.x()) {
                    composer6.L();
                } else {
                    k6_2.b("R\u00e9f\u00e9rence (code 1-2 chiffres, ex. 11)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                }
                return y_2.a;
            default:
                // A kind outside 0 to 5, given through the public constructor, reaches this case,
                // which passes 0 rather than 6 as the flag argument.
                o_2 composer7 = (o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer7.x()) {
                    composer7.L();
                    return y_2.a;
                }
                k6_2.b("Num\u00e9ro client", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                return y_2.a;
        }
    }
}
